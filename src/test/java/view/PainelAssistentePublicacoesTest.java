package view;

import static org.junit.Assert.assertEquals;

import controller.ConfigSistemaController;
import controller.ConfigUsuarioController;

import java.awt.Component;

import javax.swing.JLabel;

import model.ConfigSistema;
import model.ConfigUsuario;
import model.Versao;

import org.junit.Test;

import util.Funcoes;
import util.PortalDeTeste;

public class PainelAssistentePublicacoesTest {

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
		PortalDeTeste.limpaConfig();
		Versao versao = new Versao();
		versao.setVersao(2.06);
		new ConfigSistemaController().gravaDados(new ConfigSistema("30", "N", "N", versao));
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab("1");
		usuario.setUf("SP");
		usuario.setSenha("certa");
		usuario.setTipoAcesso(Login.ACESSO_PUBLICACOES);
		new ConfigUsuarioController().gravaDados(usuario);
		String chave = "key=" + Funcoes.encript("1|SP|certa");
		PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoPublicacoes(10, 0));

		PainelAssistentePublicacoes painel = new PainelAssistentePublicacoes();
		PainelAssistentePublicacoes.stopTimer();
		try {
			PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoPublicacoes(12, 2));
			PainelAssistentePublicacoes.verifica();
			assertEquals("Você tem 2 novas intimações", avisoDoPainel(painel));

			PainelAssistentePublicacoes.verifica();
			assertEquals("<html><center>Você tem <font color='red'><b>2</b></font> intimações<br>não visualizadas</center></html>", avisoDoPainel(painel));

			PortalDeTeste.respostas.put(chave, PortalDeTeste.advogadoPublicacoes(12, 0));
			PainelAssistentePublicacoes.verifica();
			assertEquals("Nenhuma intimação nova", avisoDoPainel(painel));
		} finally {
			PainelAssistentePublicacoes.stopTimer();
		}
	}
}
