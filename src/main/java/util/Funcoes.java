package util;

import java.awt.Desktop;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import model.ConfigUsuario;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import view.Login;

public class Funcoes {
	
	/**
	 * Texto da primeira tag dentro do elemento, null quando nao existe
	 */
	public static String getValue(String tag, Element element) {
		NodeList nodes = element.getElementsByTagName(tag);
		// Only the first match counts, and descendants at any depth match. A missing tag gives
		// null, not "", so callers must check for null.
		return (nodes.getLength() > 0) ? nodes.item(0).getTextContent() : null;
	}//getValue
	
	/**
	 * Faz um GET na url e devolve a resposta, lida no charset informado, como xml
	 */
	public static Document sendGet(String url, String charset) {
		// The charset comes from the caller, not from the response headers. Any failure becomes a
		// RuntimeException: network, parsing or a refused DOCTYPE.
		try (InputStreamReader leitor = new InputStreamReader(new URL(url).openStream(), charset)) {
			DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
			// a resposta vem por http: recusa DOCTYPE, e com ele as entidades externas
			fabrica.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return fabrica.newDocumentBuilder().parse(new InputSource(leitor));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}//sendGet
	
	/**
	 * Codifica os parametros da url do portal (key / keyExp)
	 */
	public static String encript(String texto) {
		// The MIME encoder breaks lines every 76 characters, and the break is then
		// percent-encoded. Example: "1|SP|certa" is 10 bytes, which gives 16 Base64 characters
		// ending in "==", sent as "%3D%3D".
		return URLEncoder.encode(Base64.getMimeEncoder().encodeToString(texto.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	}//encript
	
	public static void openWebpage(String url) {
		try {
			// Without desktop support this throws. The error is shown in a dialog instead of
			// propagating.
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal, "Não foi possível abrir o navegador:\n" + e.toString());
			e.printStackTrace();
		}
	}//openWebpage
	
	/**
	 * Verifica no portal se a OAB e a senha do usuario sao aceitas
	 */
	public static boolean checaLogin(ConfigUsuario usuario) {
		if(usuario == null) {
			JOptionPane.showMessageDialog(Login.principal, "Nenhum usuário cadastrado.");
			return false;
		}
		// Each access type uses its own host and parameter. Only Publicações puts the UF in the
		// key, and fields are joined with "|".
		String url = (Login.acessoEmpresarial)
				? "http://www.portal-juridico.example/index_assistente.php?keyExp=" + encript(usuario.getOab() + "|" + usuario.getSenha())
				: "http://www.publicacoes.example/index_assistente.php?key=" + encript(usuario.getOab() + "|" + usuario.getUf() + "|" + usuario.getSenha());
		// A login is accepted only if the response has an <advogado>. A network or parse failure
		// throws instead of returning false.
		if(sendGet(url, "ISO-8859-1").getElementsByTagName("advogado").getLength() > 0) {
			return true;
		}
		JOptionPane.showMessageDialog(Login.principal, "OAB ou senha não aceita pelo portal.");
		return false;
	}//checaLogin
	
}//Funcoes
