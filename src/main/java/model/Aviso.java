/*
 * Holds a notice with a registration date, a deadline and a message, all kept as plain strings.
 * getAvisos builds a list of these notices from an XML DOM document.
 */
package model;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.Funcoes;

public class Aviso {
	private String dataCadastro;
	private String dataLimite;
	private String mensagem;
	
	public Aviso() {
	}

	public Aviso(String dataCadastro, String dataLimite, String mensagem) {
		this.dataCadastro = dataCadastro;
		this.dataLimite = dataLimite;
		this.mensagem = mensagem;
	}
	
	
	/**
	 * @return the dataCadastro
	 */
	public String getDataCadastro() {
		return dataCadastro;
	}

	/**
	 * @param dataCadastro the dataCadastro to set
	 */
	public void setDataCadastro(String dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * @return the dataLimite
	 */
	public String getDataLimite() {
		return dataLimite;
	}

	/**
	 * @param dataLimite the dataLimite to set
	 */
	public void setDataLimite(String dataLimite) {
		this.dataLimite = dataLimite;
	}

	/**
	 * @return the mensagem
	 */
	public String getMensagem() {
		return mensagem;
	}

	/**
	 * @param mensagem the mensagem to set
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	
	/**
	 * Makes one Aviso for each aviso element anywhere in the document, in document order. A
	 * document without such elements yields an empty list, never null.
	 */
	public static ArrayList<Aviso> getAvisos(Document doc) {
		
		ArrayList<Aviso> listaAvisos = new ArrayList<Aviso>();
		
		NodeList nodes = doc.getElementsByTagName("aviso");
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if(node.getNodeType() == Node.ELEMENT_NODE){
				Element element = (Element)node;
				Aviso aviso = new Aviso();
				// The dates are not parsed; whatever string Funcoes.getValue returns is stored as
				// is, so the format depends entirely on the XML.
				aviso.setDataCadastro(Funcoes.getValue("dataCadastro", element));
				aviso.setDataLimite(Funcoes.getValue("dataLimite", element));				
				aviso.setMensagem(Funcoes.getValue("mensagem", element));
				listaAvisos.add(aviso);				
			}
		}
		
		return listaAvisos;
	}//getAvisos
	
}//Aviso
