/*
 * Writes one text line to a file, replacing whatever it held, and reads a file back as a list of
 * lines. gravaDados reports the outcome as a status message, while lerArquivo shows the error in a
 * dialog and returns null.
 */
package dao;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import model.Arquivo;

import view.Login;

public class ArquivoDAO {
	public String gravaDados(Arquivo arquivo, String linha){
		try {
			FileWriter file = null;
			PrintWriter print = null;
			// The false append flag truncates the file, so after each call it holds only the given
			// line and a line terminator.
			file = new FileWriter(arquivo.getCaminho()+System.getProperty("file.separator")+arquivo.getNome(), false);
			print = new PrintWriter(file);
			print.println(linha);
			
			print.close();
			file.close();
			
			return "Dados Gravados!";
		} catch (Exception e) {
			e.printStackTrace();
			return "Falha ao Gravar os dados!";
		}		
	}//gravaDados
	
	public ArrayList<String> lerArquivo(String caminhoArquivo) {
		try {
			FileReader file = new FileReader(caminhoArquivo);
			BufferedReader buffer = new BufferedReader(file);
			String linha = "";
			ArrayList<String> linhas = new ArrayList<String>();
			// readLine strips line terminators, and an empty file yields an empty list, not null.
			while((linha = buffer.readLine()) != null){
				linhas.add(linha);
			}//while
			buffer.close();
			file.close();
			return linhas;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal, e.toString());
			e.printStackTrace();
			return null;
		}
	}//lerArquivo
	
}//ArquivoDAO
