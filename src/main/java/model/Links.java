/*
 * Represents one link entry with a name, URL and image path, and builds a list of them from a
 * parsed XML document. getLinks reads each element named links in document order and takes its
 * child values through Funcoes.getValue.
 */
package model;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.Funcoes;

public class Links {
	private String nome;
	private String link;
	private String classe;
	private String pathImagem;
	
	public Links(String nome, String link, String classe, String pathImagem) {
		this.nome = nome;
		this.link = link;
		this.classe = classe;
		this.pathImagem = pathImagem;
	}

	public String getNome() {
		return nome;
	}

	public String getLink() {
		return link;
	}

	public String getPathImagem() {
		return pathImagem;
	}
	
	public static ArrayList<Links> getLinks(Document doc) {
		
		ArrayList<Links> listaLinks = new ArrayList<Links>();
		
		NodeList nodes = doc.getElementsByTagName("links");
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			// getElementsByTagName yields elements, so this check only guards the cast below.
			if(node.getNodeType() == Node.ELEMENT_NODE){
				Element element = (Element)node;
				// classe is left empty for every entry built here; nome, link and pathImagem come
				// from the child tags of the same names.
				listaLinks.add(new Links(Funcoes.getValue("nome", element), Funcoes.getValue("link", element), "", Funcoes.getValue("pathImagem", element)));
			}
		}
		
		return listaLinks;
	}//getLinks
	
}//Links
