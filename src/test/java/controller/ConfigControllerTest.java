/*
 * Tests that configuration and user data written through ConfigSistemaController and
 * ConfigUsuarioController come back unchanged when fresh controller instances read them. Each test
 * starts from an emptied config folder. The static Login.acessoEmpresarial is reset afterwards
 * because one test sets it to true.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Paths;

import model.ConfigSistema;
import model.ConfigUsuario;
import model.Versao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import util.PortalDeTeste;
import view.Login;

/** Gravar e ler de novo, pelos controllers, como as telas fazem */
public class ConfigControllerTest {

	@Before
	public void prepara() {
		// Deletes the files in config/ and clears the captured dialog messages, so no test sees
		// files or messages left by an earlier one.
		PortalDeTeste.limpaConfig();
	}

	@After
	public void volta() {
		// This flag is static and shared by every test in the JVM. Funcoes.checaLogin picks its
		// portal URL from it, so leaving it true would change later tests.
		Login.acessoEmpresarial = false;
	}

	private static ConfigUsuario usuario(String oab, String uf, String senha, String tipoAcesso) {
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab(oab);
		usuario.setUf(uf);
		usuario.setSenha(senha);
		usuario.setTipoAcesso(tipoAcesso);
		return usuario;
	}

	@Test
	public void configuracaoDoSistemaVoltaComoFoiGravada() {
		ConfigSistemaController controller = new ConfigSistemaController();
		Versao versao = new Versao();
		versao.setVersao(2.06);
		// The controller reports success with this exact text. The delta of 0 requires the double
		// 2.06 to come back exactly as written.
		assertEquals("Dados Gravados!", controller.gravaDados(new ConfigSistema("15", "N", "S", versao)));

		ConfigSistema lida = new ConfigSistemaController().mostraDados();
		assertEquals("15", lida.getTempo());
		assertEquals("N", lida.getNotificacao());
		assertEquals("S", lida.getAvisoTorradeira());
		assertEquals(2.06, lida.getVersao().getVersao(), 0);
	}

	@Test
	public void usuarioDePublicacoesGravaQuatroCamposComAUf() throws Exception {
		new ConfigUsuarioController().gravaDados(usuario("12345", "SP", "segredo", Login.ACESSO_PUBLICACOES));
		// The raw file is checked: its first line has four '#'-separated fields. UF comes back as
		// SP below, so it is among them.
		assertEquals(4, Files.readAllLines(Paths.get("config", "configUsuario.txt")).get(0).split("#").length);

		ConfigUsuario lido = new ConfigUsuarioController().mostraDados();
		assertEquals("12345", lido.getOab());
		assertEquals("SP", lido.getUf());
		assertEquals("segredo", lido.getSenha());
		assertEquals(Login.ACESSO_PUBLICACOES, lido.getTipoAcesso());
	}

	@Test
	public void usuarioEmpresarialGravaTresCamposSemUf() throws Exception {
		Login.acessoEmpresarial = true;
		new ConfigUsuarioController().gravaDados(usuario("67890", "RJ", "empresa", Login.ACESSO_EMPRESARIAL));
		// With the flag set, the line has only three fields. The UF then reads back as null, so
		// the RJ passed here is not stored.
		assertEquals(3, Files.readAllLines(Paths.get("config", "configUsuario.txt")).get(0).split("#").length);

		ConfigUsuario lido = new ConfigUsuarioController().mostraDados();
		assertEquals("67890", lido.getOab());
		assertNull(lido.getUf());
		assertEquals("empresa", lido.getSenha());
		assertEquals(Login.ACESSO_EMPRESARIAL, lido.getTipoAcesso());
	}

	@Test
	public void semArquivoNaoHaUsuarioNemConfiguracao() {
		// With config/ just emptied by prepara, both controllers give null rather than default
		// objects.
		assertNull(new ConfigUsuarioController().mostraDados());
		assertNull(new ConfigSistemaController().mostraDados());
	}
}
