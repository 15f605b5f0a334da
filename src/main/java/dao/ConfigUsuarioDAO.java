package dao;

import com.sun.org.apache.xml.internal.security.utils.Base64;

import controller.ArquivoController;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import model.Arquivo;
import model.ConfigUsuario;

import view.Login;

public class ConfigUsuarioDAO {
	public String gravaDados(ConfigUsuario usuario) {
		
		// Business access stores three fields without uf. mostraDados tells the two layouts apart
		// only by field count, so both orders must stay in step with it.
		if(Login.acessoEmpresarial){
			String retorno = "Dados Gravados!";
			Arquivo arquivo = new Arquivo("configUsuario.txt", "config");
			ArquivoController arquivoController = new ArquivoController();
			/**
			 * gravar dados no arquivo seguindo a ordem setada, separando os dados por 
			 * <b>#</b>
			 * <pre>
			 * [oab] na posicao 0
			 * [senha] na posicao 1
			 * [tipo do acesso] na posicao 2
			 * </pre>
			 */
			try {
				// The result of this first write is discarded; retorno comes only from the next
				// write.
				arquivoController.gravarDados(arquivo, "");
				retorno = arquivoController.gravarDados(arquivo, 
						Base64.encode(usuario.getOab().getBytes("UTF-8"))  	     	+ "#" +//oab
						Base64.encode(usuario.getSenha().getBytes("UTF-8"))		    + "#" +//senha 
						Base64.encode(usuario.getTipoAcesso().getBytes("UTF-8"))//linha a ser gravada
						);
			} catch (Exception e) {
				e.printStackTrace();
				retorno = "Falha ao Gravar os dados!";
			}
			
			return retorno;
			
		}else{
			String retorno = "Dados Gravados!";
			Arquivo arquivo = new Arquivo("configUsuario.txt", "config");
			ArquivoController arquivoController = new ArquivoController();
			/**
			 * gravar dados no arquivo seguindo a ordem setada, separando os dados por 
			 * <b>#</b>
			 * <pre>
			 * [oab] na posicao 0
			 * [uf] na posicao 1
			 * [senha] na posicao 2
			 * [tipo do acesso] na posicao 3
			 * </pre>
			 */
			try {
				// Four fields in the order oab, uf, senha, tipo de acesso, matching the else
				// branch of mostraDados.
				retorno = arquivoController.gravarDados(arquivo, 
						Base64.encode(usuario.getOab().getBytes("UTF-8"))  	     	+ "#" +
						Base64.encode(usuario.getUf().getBytes("UTF-8"))  		+ "#" +
						Base64.encode(usuario.getSenha().getBytes("UTF-8"))		+ "#" +
						Base64.encode(usuario.getTipoAcesso().getBytes("UTF-8"))//linha a ser gravada
						);
			} catch (Exception e) {
				e.printStackTrace();
				retorno = "Falha ao Gravar os dados!";
			}
			
			return retorno;
			
		}
	}
	
	/**
	 * Returns null when the file is missing or a field fails to decode. The layout is chosen from
	 * the file itself, not from the current Login.acessoEmpresarial.
	 */
	public ConfigUsuario mostraDados() {
		String diretorio = "config";
		String separador = System.getProperty("file.separator");
		
		if(!new File(diretorio).exists()){
			 new File(diretorio).mkdir();
		}
		File file = new File(diretorio + separador + "configUsuario.txt");
		if(file.exists()){
			ArquivoController arquivoController = new ArquivoController();
			ArrayList<String> linhas = arquivoController.lerArquivo(diretorio + separador + "configUsuario.txt");
			ConfigUsuario usuario = new ConfigUsuario();
			// Only the first line counts. For a file written by gravaDados, the split gives one
			// entry per stored field.
			String[] dados = linhas.get(0).split("#");
			try {
				byte[] oabDecript = Base64.decode(dados[0].getBytes("UTF-8")); 
				usuario.setOab(new String(oabDecript, "UTF-8"));
				
				// Any count other than three is read as the four-field layout. Fewer than four
				// fields then throws an index error, which the catch turns into null.
				if(dados.length == 3){
					// se tiver 3 posicoes o arquivo foi gravado sem uf (acesso empresarial)
					byte[] senhaDecript = Base64.decode(dados[1].getBytes("UTF-8")); 
					usuario.setSenha(new String(senhaDecript, "UTF-8"));				
					
					byte[] tipoAcessoDecript = Base64.decode(dados[2].getBytes("UTF-8")); 
					usuario.setTipoAcesso(new String(tipoAcessoDecript, "UTF-8"));
					
				}else{
					// com 4 dados a uf vem na posicao 1, seguida da senha e do tipo de acesso
					byte[] ufDecript = Base64.decode(dados[1].getBytes("UTF-8")); 
					usuario.setUf(new String(ufDecript, "UTF-8"));
										
					byte[] senhaDecript = Base64.decode(dados[2].getBytes("UTF-8")); 
					usuario.setSenha(new String(senhaDecript, "UTF-8"));				
					
					byte[] tipoAcessoDecript = Base64.decode(dados[3].getBytes("UTF-8")); 
					usuario.setTipoAcesso(new String(tipoAcessoDecript, "UTF-8"));
				}
				
				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(Login.principal, e.toString());
				e.printStackTrace();
				return null;
			}
			return usuario;
		}else {
			return null;
		}
	}
}//ConfigUsuarioDAO
