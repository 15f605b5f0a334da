package util;

import controller.ConfigSistemaController;

import javax.swing.JOptionPane;

import model.Versao;

import view.Login;

public class Updater {
	
	/**
	 * Oferece a versao mais nova do portal quando ela e maior que a gravada; retorna false quando nao ha
	 */
	public static boolean updater() {
		Versao versaoRemota = Versao.getVersaoRemota(Funcoes.sendGet("http://www.portal-intimacoes.example/index.php?m=site&u=sc&a=Assistente&acao=doGetVersao", "ISO-8859-1"));
		Versao versaoAtual = new ConfigSistemaController().mostraDados().getVersao();
		
		// The versions are compared as numbers, so 2.07 beats 2.06. An equal version offers
		// nothing.
		if(versaoRemota.getVersao() > versaoAtual.getVersao()) {
			Object[] opcoes = { "Sim", "Não" };
			int opcao = JOptionPane.showOptionDialog(Login.principal, "A versão " + versaoRemota.getVersao() + " está disponível. Deseja baixar?",
					"Assistente Digital", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
			if(opcao == JOptionPane.YES_OPTION) {
				Funcoes.openWebpage(versaoRemota.getLink());
			}
			// This is true whenever a newer version exists, whatever the user answered.
			return true;
		}
		return false;
	}//updater
	
}//Updater
