/*
 * Saves system settings to config/configSistema.txt through ArquivoController, and rebuilds a
 * ConfigSistema from that file. The file holds one line of four UTF-8, base64-encoded fields
 * joined by #, in the order notificacao, tempo, avisoTorradeira, versao. mostraDados relies on
 * gravaDados having written the fields in that order.
 */
package dao;

import com.sun.org.apache.xml.internal.security.utils.Base64;

import controller.ArquivoController;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import model.Arquivo;
import model.ConfigSistema;
import model.Versao;

import view.Login;

public class ConfigSistemaDAO {
	public String gravaDados(ConfigSistema sistema) {
		String retorno = "Dados Gravados!";
		Arquivo arquivo = new Arquivo("configSistema.txt", "config");
		ArquivoController arquivoController = new ArquivoController();
		/**
		 * gravar dados no arquivo seguindo a ordem setada, separando os dados por 
		 * <b>#</b>
		 * <pre>
		 * [Notificacao] na posicao 0
		 * [Tempo] na posicao 1
		 * [AvisoTorradeira] na posicao 2
		 * [versao] na posicao 3
		 * </pre>
		 */
		try {
			// The base64 alphabet has no # character, so # separates fields unambiguously. The
			// version double is stored as its String.valueOf text, for example 1.5 becomes "1.5".
			retorno = arquivoController.gravarDados(arquivo, 
					Base64.encode(sistema.getNotificacao().getBytes("UTF-8"))  + "#" +
					Base64.encode(sistema.getTempo().getBytes("UTF-8"))  		+ "#" +
					Base64.encode(sistema.getAvisoTorradeira().getBytes("UTF-8")) + "#" +
					Base64.encode(String.valueOf(sistema.getVersao().getVersao()).getBytes("UTF-8"))//linha a ser gravada
					);
		} catch (Exception e) {
			// Any exception, such as a null getter value, leaves the failure message as the
			// result.
			retorno = "Falha ao Gravar os dados!";
		}
		
		return retorno;
	}
	
	public ConfigSistema mostraDados() {
		String diretorio = "config";
		String separador = System.getProperty("file.separator");
		
		// Ensures the config directory exists even when there is nothing to read yet.
		if(!new File(diretorio).exists()){
			 new File(diretorio).mkdir();
		}
		File file = new File(diretorio + separador + "configSistema.txt");
		if(file.exists()){
			ArquivoController arquivoController = new ArquivoController();
			ArrayList<String> linhas = arquivoController.lerArquivo(diretorio + separador + "configSistema.txt");
			// Only the first line is parsed. A missing file or an empty file returns null.
			if(!linhas.isEmpty()){
				try {
					ConfigSistema sistema = new ConfigSistema();
					// A line with fewer than four fields throws an index error, which the catch
					// below turns into a dialog and a null result.
					String[] dados = linhas.get(0).split("#");
			
					byte[] notificacaoDecript = Base64.decode(dados[0].getBytes("UTF-8")); 
					sistema.setNotificacao(new String(notificacaoDecript, "UTF-8"));
					
					byte[] tempoDecript = Base64.decode(dados[1].getBytes("UTF-8"));
					sistema.setTempo(new String(tempoDecript, "UTF-8"));
					
					byte[] avisoTorradeiraDecript = Base64.decode(dados[2].getBytes("UTF-8"));
					sistema.setAvisoTorradeira(new String(avisoTorradeiraDecript, "UTF-8"));
					
					byte[] versaoDecript = Base64.decode(dados[3].getBytes("UTF-8"));
					Versao versao = new Versao();
					// The decoded text is parsed back to a double, so "1.5" restores 1.5.
					versao.setVersao(Double.parseDouble(new String(versaoDecript, "UTF-8")));
					sistema.setVersao(versao);
					
					return sistema;
				} catch (Exception e) {
					JOptionPane.showMessageDialog(Login.principal, e.toString());
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}
}//ConfigSistemaDAO
