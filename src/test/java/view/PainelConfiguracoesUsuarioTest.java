/*
 * Saves a different OAB through PainelConfiguracoesUsuario. It checks that the user is stored as
 * Publicações and that a new assistant panel for the new lawyer replaces the old one.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import controller.ConfigUsuarioController;

import javax.swing.JPanel;

import org.junit.Test;

import util.Funcoes;
import util.PortalDeTeste;

public class PainelConfiguracoesUsuarioTest {

	@Test
	public void salvarGravaOutraOabEPoeOPainelDoNovoAdvogado() {
		PortalDeTeste.gravaUsuarioPublicacoes();
		// Registers the key for 3|SP|certa, the key the saved UF and password give once only the
		// OAB changes to 3.
		PortalDeTeste.respostas.put("key=" + Funcoes.encript("3|SP|certa"), PortalDeTeste.advogadoPublicacoes(30, 0));

		Login.principal = new Principal();
		JPanel painelAnterior = Principal.painelAssistente;
		try {
			PainelConfiguracoesUsuario painel = new PainelConfiguracoesUsuario();
			assertEquals("1", painel.campoOab.getText());
			painel.campoOab.setText("3");
			painel.botaoSalvar.doClick();

			assertEquals("[Dados Gravados!]", PortalDeTeste.mensagens.toString());
			assertEquals(Login.ACESSO_PUBLICACOES, new ConfigUsuarioController().mostraDados().getTipoAcesso());
			assertNotSame(painelAnterior, Principal.painelAssistente);
			// The value 30 comes from the answer registered for OAB 3, not the 10 registered for
			// OAB 1.
			assertEquals(30, PainelAssistentePublicacoes.advogado.getTotalFisico());
		} finally {
			PainelAssistentePublicacoes.stopTimer();
			Login.principal.dispose();
		}
	}
}
