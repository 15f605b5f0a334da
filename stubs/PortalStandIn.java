/*
 * Stand-in for the publishers' portal (www.portal-intimacoes.example, www.publicacoes.example and
 * www.portal-juridico.example), which can't be had here. It is not part of the program: it answers
 * the program as its HTTP proxy, so no URL in the program changes.
 *
 *   java stubs/PortalStandIn.java 8089 stubs/portal.xml
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 -jar target/assistente-intimacoes-2.06.jar
 *
 * The data file is read afresh on every request. The key/keyExp of a request is decoded as
 * util.Funcoes.encript encodes it; the lawyer whose access, OAB, UF (Publicações) and senha match
 * is answered, and wrong credentials find nobody (an answer with no <advogado>).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PortalStandIn {

	public static void main(String[] args) throws IOException {
		File dados = new File(args[1]);
		HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		servidor.createContext("/", troca -> responde(troca, dados));
		servidor.start();
		System.out.println("Portal stand-in on 127.0.0.1:" + args[0] + ", data " + dados);
	}

	static void responde(HttpExchange troca, File arquivoDados) throws IOException {
		byte[] corpo;
		int status = 200;
		String charset = "ISO-8859-1";
		try {
			Document dados = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(arquivoDados);
			Document resposta = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element raiz = resposta.createElement("assistente");
			resposta.appendChild(raiz);
			Map<String, String> parametros = parametros(troca.getRequestURI().getRawQuery());
			String acao = parametros.getOrDefault("acao", "");
			NodeList versoes = dados.getElementsByTagName("versao");
			if (acao.equals("doGetLinks")) {
				copia(dados.getElementsByTagName("links"), raiz, Integer.MAX_VALUE);
			} else if (acao.equals("doGetVersao")) {
				copia(versoes, raiz, 1);
			} else if (acao.equals("doGetTodasVersoes")) {
				copia(versoes, raiz, Integer.MAX_VALUE);
			} else if (parametros.containsKey("key") || parametros.containsKey("keyExp")) {
				boolean empresarial = parametros.containsKey("keyExp");
				String chave = empresarial ? parametros.get("keyExp") : parametros.get("key");
				String[] campos = new String(Base64.getMimeDecoder().decode(chave), StandardCharsets.UTF_8).split("\\|", -1);
				int extra = empresarial ? 2 : 3; // oab|senha ou oab|uf|senha, e o que vem depois
				Element advogado = procura(dados, empresarial, campos);
				if (advogado != null && campos.length > extra && campos[extra].equals("avisos")) {
					copia(advogado.getElementsByTagName("aviso"), raiz, Integer.MAX_VALUE);
					charset = "UTF-8";
				} else if (advogado != null) {
					Element copiado = (Element) raiz.appendChild(resposta.importNode(advogado, true));
					for (String atributo : new String[] { "acesso", "oab", "uf", "senha" }) {
						copiado.removeAttribute(atributo);
					}
					NodeList avisos = copiado.getElementsByTagName("aviso");
					while (avisos.getLength() > 0) {
						copiado.removeChild(avisos.item(0));
					}
				}
			} else {
				status = 404;
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, charset);
			ByteArrayOutputStream saida = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(resposta), new StreamResult(saida));
			corpo = saida.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			corpo = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		System.out.println(status + " " + troca.getRequestURI());
		troca.getResponseHeaders().set("Content-Type", "text/xml; charset=" + charset);
		troca.sendResponseHeaders(status, corpo.length);
		troca.getResponseBody().write(corpo);
		troca.close();
	}

	static Map<String, String> parametros(String query) {
		Map<String, String> parametros = new HashMap<>();
		for (String par : (query == null ? "" : query).split("&")) {
			String[] nomeValor = par.split("=", 2);
			if (nomeValor.length == 2) {
				parametros.put(nomeValor[0], URLDecoder.decode(nomeValor[1], StandardCharsets.UTF_8));
			}
		}
		return parametros;
	}

	static Element procura(Document dados, boolean empresarial, String[] campos) {
		NodeList advogados = dados.getElementsByTagName("advogado");
		for (int i = 0; i < advogados.getLength(); i++) {
			Element advogado = (Element) advogados.item(i);
			boolean confere = empresarial
					? campos.length >= 2 && advogado.getAttribute("acesso").equals("empresarial")
							&& advogado.getAttribute("oab").equals(campos[0]) && advogado.getAttribute("senha").equals(campos[1])
					: campos.length >= 3 && advogado.getAttribute("acesso").equals("publicacoes")
							&& advogado.getAttribute("oab").equals(campos[0]) && advogado.getAttribute("uf").equalsIgnoreCase(campos[1])
							&& advogado.getAttribute("senha").equals(campos[2]);
			if (confere) {
				return advogado;
			}
		}
		return null;
	}

	static void copia(NodeList elementos, Element destino, int maximo) {
		for (int i = 0; i < elementos.getLength() && i < maximo; i++) {
			destino.appendChild(destino.getOwnerDocument().importNode(elementos.item(i), true));
		}
	}
}
