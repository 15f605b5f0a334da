/*
 * Checks the notice label of PainelAssistentePublicacoes after successive verifica calls, and
 * recovery after an answer that is not XML. The panel's advogado field and its timer are static,
 * so each test stops the timer in finally.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JLabel;

import org.junit.Test;

import util.PortalDeTeste;

public class PainelAssistentePublicacoesTest {

	/**
	 * Returns the text of the first JLabel that holds the notice, meaning it contains Você or
	 * starts with Nenhuma, or null when no such label exists.
	 */
	private static String avisoDoPainel(PainelAssistentePublicacoes painel) {
		for (Component componente : painel.getComponents()) {
			String texto = (componente instanceof JLabel) ? ((JLabel) componente).getText() : "";
			if (texto.contains("Você") || texto.startsWith("Nenhuma")) {
				return texto;
			}
		}
		return null;
	}

	@Test
	public void verificaDizSeHaNovasNaoVisualizadasOuNenhuma() {
		String chave = PortalDeTeste.gravaUsuarioPublicacoes();

		PainelAssistentePublicacoes painel = new PainelAssistentePublicacoes();
		// The timer is stopped at once so that only the explicit verifica calls below change the
		// panel.
		PainelAssistentePublicacoes.stopTimer();
		try {
			PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoPublicacoes(12, 2));
			PainelAssistentePublicacoes.verifica();
			// The constructor read the registered answer with 0 not viewed. The new answer has 2,
			// so the label reports 2 new intimations.
			assertEquals("Você tem 2 novas intimações", avisoDoPainel(painel));

			PainelAssistentePublicacoes.verifica();
			// A second call with the same count of 2 gives the HTML text about intimations not
			// viewed instead of the "novas" text.
			assertEquals("<html><center>Você tem <font color='red'><b>2</b></font> intimações<br>não visualizadas</center></html>", avisoDoPainel(painel));

			PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoPublicacoes(12, 0));
			PainelAssistentePublicacoes.verifica();
			// A count of 0 not viewed gives the Nenhuma text.
			assertEquals("Nenhuma intimação nova", avisoDoPainel(painel));
		} finally {
			PainelAssistentePublicacoes.stopTimer();
		}
	}

	@Test
	public void semOsDadosDoPortalOPainelMostraOErroEAProximaVerificacaoFunciona() {
		String chave = PortalDeTeste.gravaUsuarioPublicacoes();
		PortalDeTeste.respostas.put(chave, "fora do ar");
		// The static field is cleared so that nothing from an earlier test remains when the
		// constructor's read fails.
		PainelAssistentePublicacoes.advogado = null;

		PainelAssistentePublicacoes painel = new PainelAssistentePublicacoes();
		try {
			assertTrue(PortalDeTeste.mensagens.toString().contains("SAXParseException"));

			PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoPublicacoes(10, 0));
			PainelAssistentePublicacoes.verifica();
			assertEquals("Nenhuma intimação nova", avisoDoPainel(painel));
		} finally {
			PainelAssistentePublicacoes.stopTimer();
		}
	}
}
