/*
 * Drives the Login window, first through main with a saved user and then through its fields and
 * Entrar button. PortalDeTeste answers the portal requests and captures the dialogs.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import util.Funcoes;
import util.PortalDeTeste;

public class LoginTest {

	@Before
	public void prepara() {
		PortalDeTeste.limpaConfig();
	}

	@Test
	public void inicioAbreOPainelDoAcessoDoUsuarioGravado() throws Exception {
		// The keyExp query returned for the saved empresarial user is registered with an
		// empresarial answer, so starting through main finds a user the portal accepts.
		PortalDeTeste.respostas.put(PortalDeTeste.gravaUsuarioEmpresarial(), PortalDeTeste.advogadoEmpresarial(3));
		Login.main(new String[0]);
		try {
			assertTrue(Login.acessoEmpresarial);
			assertTrue(Principal.painelAssistente instanceof PainelAssistenteEmpresarial);
			assertTrue(Login.principal.isVisible());
		} finally {
			PainelAssistenteEmpresarial.stopTimer();
			Login.principal.dispose();
			Login.socket.close();
		}
	}

	@Test
	public void entrarRecusaCampoVazioESenhaErradaSemGravar() {
		PortalDeTeste.respostas.put("key=" + Funcoes.encript("1|SP|certa"), PortalDeTeste.advogadoPublicacoes(10, 0));
		Login login = Login.getInstance();
		login.radioButtonPublicacoes.setSelected(true);
		login.campoOab.setText("");
		login.campoUf.setText("SP");
		login.campoSenha.setText("certa");
		// The three clicks give three refusals in turn: an empty OAB, then an empty UF, then the
		// wrong password, which reaches the portal and is not found.
		login.botaoEntrar.doClick();
		login.campoOab.setText("1");
		login.campoUf.setText("");
		login.botaoEntrar.doClick();
		login.campoUf.setText("SP");
		login.campoSenha.setText("errada");
		login.botaoEntrar.doClick();
		// o acesso empresarial nao pede UF: vai direto ao portal
		login.radioButtonEmpresarial.setSelected(true);
		login.campoUf.setText("");
		// The password is still errada, so the keyExp query for 1|errada has no registered body
		// and gets the same rejection message.
		login.botaoEntrar.doClick();

		assertEquals("[Preencha o campo OAB., Preencha o campo UF., OAB ou senha não aceita pelo portal., OAB ou senha não aceita pelo portal.]",
				PortalDeTeste.mensagens.toString());
		// No attempt was accepted, so the user file is never written.
		assertFalse(new File("config", "configUsuario.txt").exists());
	}
}
