/*
 * Checks that when the portal's answer for the saved empresarial user is not XML, creating the
 * panel shows the parse error in a dialog. It then checks that a later verifica with a valid
 * answer fills advogado, with qtdArquivos 3. The finally block stops the timer and resets the
 * flag.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import controller.ConfigSistemaController;

import model.ConfigSistema;
import model.Versao;

import org.junit.Test;

import util.PortalDeTeste;

public class PainelAssistenteEmpresarialTest {

	@Test
	public void semOsDadosDoPortalOPainelMostraOErroEAProximaVerificacaoFunciona() {
		String chave = PortalDeTeste.gravaUsuarioEmpresarial();
		Versao versao = new Versao();
		versao.setVersao(2.06);
		new ConfigSistemaController().gravaDados(new ConfigSistema("30", "N", "N", versao));
		// "fora do ar" is not XML, so parsing fails, and the dialog text contains
		// SAXParseException.
		PortalDeTeste.respostas.put(chave, "fora do ar");
		Login.acessoEmpresarial = true;

		new PainelAssistenteEmpresarial();
		try {
			assertTrue(PortalDeTeste.mensagens.toString().contains("SAXParseException"));

			PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoEmpresarial(3));
			PainelAssistenteEmpresarial.verifica();
			assertEquals(3, PainelAssistenteEmpresarial.advogado.getQtdArquivos());
		} finally {
			PainelAssistenteEmpresarial.stopTimer();
			Login.acessoEmpresarial = false;
		}
	}
}
