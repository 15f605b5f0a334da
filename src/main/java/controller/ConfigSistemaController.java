/*
 * Sends system settings to a ConfigSistemaDAO. Reading catches any exception, shows it in a dialog
 * and returns null. Saving has no catch, so its exceptions reach the caller.
 */
package controller;

import dao.ConfigSistemaDAO;

import javax.swing.JOptionPane;

import model.ConfigSistema;

import view.Login;

public class ConfigSistemaController {
	ConfigSistemaDAO configSistemaDAO = new ConfigSistemaDAO();
	public String gravaDados (ConfigSistema sistema){
		return configSistemaDAO.gravaDados(sistema);		
	}//gravaDados
	
	public ConfigSistema mostraDados(){
		try {
			return configSistemaDAO.mostraDados();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal, e.toString());
			e.printStackTrace();
			return null;
		}
	}//mostradados
}//ConfigSistemaController
