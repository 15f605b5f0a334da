/*
 * Checks that a NotasVersao window opened with an empty version list still closes through its
 * Fechar button, and that closing it sets Sobre.janelaNotasVersoes to null.
 */
package view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JButton;

import model.Versao;

import org.junit.Test;

public class NotasVersaoTest {

	/**
	 * Searches nested containers depth-first for the first JButton with exactly this text, and
	 * gives null when there is none.
	 */
	private static JButton botao(Container container, String texto) {
		for (Component componente : container.getComponents()) {
			if (componente instanceof JButton && ((JButton) componente).getText().equals(texto)) {
				return (JButton) componente;
			}
			JButton achado = (componente instanceof Container) ? botao((Container) componente, texto) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	@Test
	public void semNotasAJanelaSemBordaAindaFechaPeloBotao() {
		Sobre.janelaNotasVersoes = new NotasVersao(new ArrayList<Versao>());
		NotasVersao janela = Sobre.janelaNotasVersoes;
		janela.setVisible(true);

		botao(janela.getContentPane(), "Fechar").doClick();
		assertFalse(janela.isDisplayable());
		assertNull(Sobre.janelaNotasVersoes);
	}
}
