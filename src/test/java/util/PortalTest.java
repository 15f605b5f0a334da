/*
 * Tests Funcoes.checaLogin and Updater.updater against the local server from PortalDeTeste. Its
 * responses are looked up by the exact query the code builds, and its dialogs are closed and
 * recorded. Each test starts with an empty config folder and ends with Login.acessoEmpresarial set
 * to false.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import controller.ConfigSistemaController;

import model.ConfigSistema;
import model.ConfigUsuario;
import model.Versao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import view.Login;

/** A conversa com o portal, por um servidor de teste alcancado pelo proxy */
public class PortalTest {

	@Before
	public void prepara() {
		PortalDeTeste.limpaConfig();
	}

	@After
	public void volta() {
		Login.acessoEmpresarial = false;
	}

	private static ConfigUsuario usuario(String oab, String uf, String senha) {
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab(oab);
		usuario.setUf(uf);
		usuario.setSenha(senha);
		return usuario;
	}

	@Test
	public void checaLoginAceitaASenhaCertaERecusaAErrada() {
		// Only the key for 1|SP|certa has a body with an advogado element. The wrong password
		// gives a different query, which gets the empty assistente answer, so checaLogin returns
		// false with the rejection message.
		PortalDeTeste.respostas.put("key=" + Funcoes.encript("1|SP|certa"), PortalDeTeste.advogadoPublicacoes(10, 0));
		assertTrue(Funcoes.checaLogin(usuario("1", "SP", "certa")));
		assertTrue(PortalDeTeste.mensagens.isEmpty());

		assertFalse(Funcoes.checaLogin(usuario("1", "SP", "errada")));
		assertEquals("[OAB ou senha não aceita pelo portal.]", PortalDeTeste.mensagens.toString());
	}

	@Test
	public void checaLoginEmpresarialUsaOabESenhaSemUf() {
		Login.acessoEmpresarial = true;
		PortalDeTeste.respostas.put("keyExp=" + Funcoes.encript("2|empresa"), PortalDeTeste.advogadoEmpresarial(3));
		// The UF RJ is passed, yet the registered keyExp query for 2|empresa still matches,
		// because checaLogin leaves UF out of the empresarial key.
		assertTrue(Funcoes.checaLogin(usuario("2", "RJ", "empresa")));
	}

	@Test
	public void checaLoginSemUsuarioRecusa() {
		// A null user is refused with a message before any request is made.
		assertFalse(Funcoes.checaLogin(null));
		assertEquals("[Nenhum usuário cadastrado.]", PortalDeTeste.mensagens.toString());
	}

	@Test
	public void updaterOfereceSoVersaoMaisNovaQueAGravada() {
		Versao gravada = new Versao();
		gravada.setVersao(2.06);
		// Writes the stored version 2.06, which updater reads back through ConfigSistemaController
		// and compares against.
		new ConfigSistemaController().gravaDados(new ConfigSistema("30", "S", "N", gravada));
		String doGetVersao = "m=site&u=sc&a=Assistente&acao=doGetVersao";

		PortalDeTeste.respostas.put(doGetVersao, "<assistente><versao><numero>2.06</numero><link>l</link></versao></assistente>");
		// For equal versions, 2.06 > 2.06 is false, so no dialog is shown and the result is false.
		assertFalse(Updater.updater());

		PortalDeTeste.respostas.put(doGetVersao, "<assistente><versao><numero>2.07</numero><link>l</link></versao></assistente>");
		// Since 2.07 > 2.06, the download is offered. The watcher closes the dialog without Sim,
		// so no browser opens, and updater still returns true.
		assertTrue(Updater.updater());
		assertEquals("[A versão 2.07 está disponível. Deseja baixar?]", PortalDeTeste.mensagens.toString());
	}
}
