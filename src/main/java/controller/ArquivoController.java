/*
 * Sends file writes and reads to an ArquivoDAO. On any exception it shows the exception text in a
 * dialog owned by Login.principal, prints the stack trace and returns a fallback value.
 */
package controller;

import dao.ArquivoDAO;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import model.Arquivo;

import view.Login;

public class ArquivoController {
	ArquivoDAO arquivoDAO = new ArquivoDAO();
	public String gravarDados(Arquivo arquivo, String linha){
		try {
			return arquivoDAO.gravaDados(arquivo, linha);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal, e.toString());
			e.printStackTrace();
			return "Erro ao Gravar os dados!";
		}
	}//gravarDados
	
	public ArrayList<String> lerArquivo(String caminhoArquivo) {
		try {
			return arquivoDAO.lerArquivo(caminhoArquivo);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal, e.toString());
			e.printStackTrace();
			// A failed read returns null rather than an empty list, so callers must check before
			// iterating.
			return null;
		}
	}//lerArquivo
}//ArquivoController
