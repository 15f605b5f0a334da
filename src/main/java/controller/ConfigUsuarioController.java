/*
 * Sends user settings to a ConfigUsuarioDAO. Reading catches any exception, shows it in a dialog
 * and returns null. Saving has no catch, so its exceptions reach the caller.
 */
package controller;

import dao.ConfigUsuarioDAO;

import javax.swing.JOptionPane;

import model.ConfigUsuario;

import view.Login;

public class ConfigUsuarioController {
	ConfigUsuarioDAO configUsuarioDAO = new ConfigUsuarioDAO();
	public String gravaDados (ConfigUsuario usuario){
		return configUsuarioDAO.gravaDados(usuario);		
	}//gravaDados
	
	public ConfigUsuario mostraDados(){
		try {
			return configUsuarioDAO.mostraDados();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal, e.toString());
			e.printStackTrace();
			return null;
		}
	}//mostradados
}//ConfigUsuarioController
