/*
 * Version record with a number, download link, contact phone, email and notes, parsed from an XML
 * document. getTodasVersoes turns every versao element into one entry in document order, and
 * getVersaoRemota takes the first entry of that list.
 */
package model;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.Funcoes;

public class Versao {
	private double versao;
	private String link;
	private String telefone;
	private String email;
	private String notas;
	
	/**
	 * Leaves versao at 0.0 and the strings null; setVersao is the only setter.
	 */
	public Versao() {
	}

	public Versao(double versao, String link, String telefone, String email, String notas) {
		this.versao = versao;
		this.link = link;
		this.telefone = telefone;
		this.email = email;
		this.notas = notas;
	}

	public double getVersao() {
		return versao;
	}

	public void setVersao(double versao) {
		this.versao = versao;
	}

	public String getLink() {
		return link;
	}

	public String getTelefone() {
		return telefone;
	}

	public String getEmail() {
		return email;
	}

	public String getNotas() {
		return notas;
	}
	
	/**
	 * A versao mais nova, a unica que o portal devolve em doGetVersao
	 */
	public static Versao getVersaoRemota(Document doc) {
		// The first versao element is taken as the newest; with no versao element the list is
		// empty and get(0) throws IndexOutOfBoundsException.
		return getTodasVersoes(doc).get(0);
	}//getVersaoRemota
	
	public static ArrayList<Versao> getTodasVersoes(Document doc) {
		
		ArrayList<Versao> listaVersoes = new ArrayList<Versao>();
		
		NodeList nodes = doc.getElementsByTagName("versao");
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if(node.getNodeType() == Node.ELEMENT_NODE){
				Element element = (Element)node;
				// Double.valueOf parses the numero text, so "1.5" becomes 1.5; a non-numeric value
				// throws NumberFormatException and no list is returned.
				listaVersoes.add(new Versao(Double.valueOf(Funcoes.getValue("numero", element)), Funcoes.getValue("link", element),
						Funcoes.getValue("telefone", element), Funcoes.getValue("email", element), Funcoes.getValue("notas", element)));
			}
		}
		
		return listaVersoes;
	}//getTodasVersoes
	
}//Versao
