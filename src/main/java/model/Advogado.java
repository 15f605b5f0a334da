/*
 * Holds a lawyer's identity (id, name, alias, email), a status code and a set of integer counters,
 * and fills them from an XML DOM document. getDadosAdvogadoXml reads every advogado element into
 * one new object. The static flag Login.acessoEmpresarial decides which counters it reads, so that
 * flag must be set before the call. The rest is a constructor that sets all fields at once, plus
 * plain getters and setters. Nothing checks that the counters add up or stay non-negative.
 */
package model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.Funcoes;

import view.Login;

public class Advogado {
	/**
	 * Read from the advId attribute of the XML element, not from a child value like the other
	 * fields.
	 */
	private int advId;
	private String advNome;
	private String advOabAlias;
	private String advEmail;
	/**
	 * Parsed with Integer.valueOf in both reading modes, so a non-numeric value throws
	 * NumberFormatException.
	 */
	private int cliStatus;
	/**
	 * This counter, the five after it and the unread total are read from XML only when
	 * Login.acessoEmpresarial is false. Otherwise they keep the default 0.
	 */
	private int visualizadasEletronico;
	private int naoVisualizadasEletronico;
	private int totalEletronico;
	private int visualizadasFisico;
	private int naoVisualizadasFisico;
	private int totalFisico;
	/**
	 * This counter and the four below it are read from XML in both modes.
	 */
	private int movimentosNaoVisualizados;
	private int movimentosVisualizados;
	private int boletosVencidos;
	private int avisosInformacoes;
	/**
	 * Filled from the XML value named qtdArquivo, without the trailing s.
	 */
	private int qtdArquivos;
	private int totalDeIntimacoesNaoVisualizadas;
	
	/**
	 * Leaves ints at 0 and strings null. getDadosAdvogadoXml starts from this state, so any value
	 * it does not read keeps that default.
	 */
	public Advogado() {
	}
	
	
	/**
	 * Sets every field in one call. The last argument, totalDeIntimacoes, is stored in
	 * totalDeIntimacoesNaoVisualizadas, so callers pass the unread total there.
	 */
	public Advogado(int advId, String advNome, String advOabAlias, String advEmail, int cliStatus, int visualizadasEletronico,
					int naoVisualizadasEletronico, int totalEletronico, int visualizadasFisico,
					int naoVisualizadasFisico, int totalFisico, int movimentosNaoVisualizados, int movimentosVisualizados, 
					int boletosVencidos, int avisosInformacoes, int qtdArquivos, int totalDeIntimacoes) {
		this.advId = advId;
		this.advNome = advNome;
		this.advOabAlias = advOabAlias;		
		this.advEmail = advEmail;
		this.cliStatus = cliStatus;
		this.visualizadasEletronico = visualizadasEletronico;
		this.naoVisualizadasEletronico = naoVisualizadasEletronico;
		this.totalEletronico = totalEletronico;
		this.visualizadasFisico = visualizadasFisico;
		this.naoVisualizadasFisico = naoVisualizadasFisico;
		this.totalFisico = totalFisico;		
		this.movimentosNaoVisualizados = movimentosNaoVisualizados;
		this.movimentosVisualizados = movimentosVisualizados;
		this.boletosVencidos = boletosVencidos;
		this.avisosInformacoes = avisosInformacoes;
		this.qtdArquivos = qtdArquivos;
		this.totalDeIntimacoesNaoVisualizadas = totalDeIntimacoes;
	}

	/**
	 * @return the advId
	 */
	public int getAdvId() {
		return advId;
	}

	/**
	 * @param advId the advId to set
	 */
	public void setAdvId(int advId) {
		this.advId = advId;
	}

	/**
	 * @return the advNome
	 */
	public String getAdvNome() {
		return advNome;
	}

	/**
	 * @param advNome the advNome to set
	 */
	public void setAdvNome(String advNome) {
		this.advNome = advNome;
	}

	/**
	 * @return the advOabAlias
	 */
	public String getAdvOabAlias() {
		return advOabAlias;
	}

	/**
	 * @param advOabAlias the advOabAlias to set
	 */
	public void setAdvOabAlias(String advOabAlias) {
		this.advOabAlias = advOabAlias;
	}

	/**
	 * @return the advEmail
	 */
	public String getAdvEmail() {
		return advEmail;
	}

	/**
	 * @param advEmail the advEmail to set
	 */
	public void setAdvEmail(String advEmail) {
		this.advEmail = advEmail;
	}

	/**
	 * @return the cliStatus
	 */
	public int getCliStatus() {
		return cliStatus;
	}

	/**
	 * @param cliStatus the cliStatus to set
	 */
	public void setCliStatus(int cliStatus) {
		this.cliStatus = cliStatus;
	}

	/**
	 * @return the visualizadasEletronico
	 */
	public int getVisualizadasEletronico() {
		return visualizadasEletronico;
	}

	/**
	 * @param visualizadasEletronico the visualizadasEletronico to set
	 */
	public void setVisualizadasEletronico(int visualizadasEletronico) {
		this.visualizadasEletronico = visualizadasEletronico;
	}

	/**
	 * @return the naoVisualizadasEletronico
	 */
	public int getNaoVisualizadasEletronico() {
		return naoVisualizadasEletronico;
	}

	/**
	 * @param naoVisualizadasEletronico the naoVisualizadasEletronico to set
	 */
	public void setNaoVisualizadasEletronico(int naoVisualizadasEletronico) {
		this.naoVisualizadasEletronico = naoVisualizadasEletronico;
	}

	/**
	 * @return the totalEletronico
	 */
	public int getTotalEletronico() {
		return totalEletronico;
	}

	/**
	 * @param totalEletronico the totalEletronico to set
	 */
	public void setTotalEletronico(int totalEletronico) {
		this.totalEletronico = totalEletronico;
	}

	/**
	 * @return the visualizadasFisico
	 */
	public int getVisualizadasFisico() {
		return visualizadasFisico;
	}

	/**
	 * @param visualizadasFisico the visualizadasFisico to set
	 */
	public void setVisualizadasFisico(int visualizadasFisico) {
		this.visualizadasFisico = visualizadasFisico;
	}

	/**
	 * @return the naoVisualizadasFisico
	 */
	public int getNaoVisualizadasFisico() {
		return naoVisualizadasFisico;
	}

	/**
	 * @param naoVisualizadasFisico the naoVisualizadasFisico to set
	 */
	public void setNaoVisualizadasFisico(int naoVisualizadasFisico) {
		this.naoVisualizadasFisico = naoVisualizadasFisico;
	}

	/**
	 * @return the totalFisico
	 */
	public int getTotalFisico() {
		return totalFisico;
	}

	/**
	 * @param totalFisico the totalFisico to set
	 */
	public void setTotalFisico(int totalFisico) {
		this.totalFisico = totalFisico;
	}

	/**
	 * @return the movimentosNaoVisualizados
	 */
	public int getMovimentosNaoVisualizados() {
		return movimentosNaoVisualizados;
	}

	/**
	 * @param movimentosNaoVisualizados the movimentosNaoVisualizados to set
	 */
	public void setMovimentosNaoVisualizados(int movimentosNaoVisualizados) {
		this.movimentosNaoVisualizados = movimentosNaoVisualizados;
	}

	/**
	 * @return the movimentosVisualizados
	 */
	public int getMovimentosVisualizados() {
		return movimentosVisualizados;
	}

	/**
	 * @param movimentosVisualizados the movimentosVisualizados to set
	 */
	public void setMovimentosVisualizados(int movimentosVisualizados) {
		this.movimentosVisualizados = movimentosVisualizados;
	}

	/**
	 * @return the boletosVencidos
	 */
	public int getBoletosVencidos() {
		return boletosVencidos;
	}

	/**
	 * @param boletosVencidos the boletosVencidos to set
	 */
	public void setBoletosVencidos(int boletosVencidos) {
		this.boletosVencidos = boletosVencidos;
	}

	/**
	 * @return the avisosInformacoes
	 */
	public int getAvisosInformacoes() {
		return avisosInformacoes;
	}

	/**
	 * @param avisosInformacoes the avisosInformacoes to set
	 */
	public void setAvisosInformacoes(int avisosInformacoes) {
		this.avisosInformacoes = avisosInformacoes;
	}

	/**
	 * @return the qtdArquivos
	 */
	public int getQtdArquivos() {
		return qtdArquivos;
	}

	/**
	 * @param qtdArquivos the qtdArquivos to set
	 */
	public void setQtdArquivos(int qtdArquivos) {
		this.qtdArquivos = qtdArquivos;
	}
	
	public int getTotalDeIntimacoesNaoVisualizadas() {
		return totalDeIntimacoesNaoVisualizadas;
	}


	public void setTotalDeIntimacoesNaoVisualizadas(
			int totalDeIntimacoes) {
		this.totalDeIntimacoesNaoVisualizadas = totalDeIntimacoes;
	}

	/**
	 * Never returns null: with no advogado elements it returns a fresh object holding only
	 * defaults. Each matching element overwrites the same object, so the last one wins; for
	 * example, elements with advId 5 and then 7 give advId 7.
	 */
	public static Advogado getDadosAdvogadoXml(Document doc) {
		Advogado advogado = new Advogado();
		// The flag is read on every call. True skips the electronic and physical counters and the
		// unread total; false reads all of them.
		if(Login.acessoEmpresarial){
			NodeList nodes = doc.getElementsByTagName("advogado");			
			// With zero elements the loop would not run anyway, so both returns hand back the same
			// object.
			if(nodes.getLength() > 0){
				for (int i = 0; i < nodes.getLength(); i++) {
					Node node = nodes.item(i);
					if(node.getNodeType() == Node.ELEMENT_NODE){
						Element element = (Element)node;
						// getNamedItem returns null when advId is absent, and getNodeValue then
						// throws NullPointerException. A non-numeric value throws
						// NumberFormatException.
						advogado.setAdvId(Integer.valueOf(node.getAttributes().getNamedItem("advId").getNodeValue()));
						advogado.setAdvNome(Funcoes.getValue("advNome", element));
						advogado.setAdvOabAlias(Funcoes.getValue("advOabAlias", element));
						// Email is the only value given a default: a null result becomes the empty
						// string, while name and alias may stay null.
						advogado.setAdvEmail(Funcoes.getValue("advEmail", element) == null ? "" : Funcoes.getValue("advEmail", element));
						// Integer.valueOf throws NumberFormatException on null, empty or
						// non-numeric text. Nothing here catches it, so one bad counter aborts the
						// whole read and the exception reaches the caller.
						advogado.setCliStatus(Integer.valueOf(Funcoes.getValue("cliStatus", element)));
						advogado.setAvisosInformacoes(Integer.valueOf(Funcoes.getValue("avisosInformacoes", element)));
						advogado.setBoletosVencidos(Integer.valueOf(Funcoes.getValue("boletosVencidos", element)));
						advogado.setMovimentosNaoVisualizados(Integer.valueOf(Funcoes.getValue("movimentosNaoVisualizados", element)));
						advogado.setMovimentosVisualizados(Integer.valueOf(Funcoes.getValue("movimentosVisualizados", element)));
						advogado.setQtdArquivos(Integer.valueOf(Funcoes.getValue("qtdArquivo", element)));
					}
				}
				return advogado;
			}
			return advogado;
		}else{
			// Reads the same values as the other branch, then the seven counters that branch
			// leaves at 0.
			NodeList nodes = doc.getElementsByTagName("advogado");			
			if(nodes.getLength() > 0){
				for (int i = 0; i < nodes.getLength(); i++) {
					Node node = nodes.item(i);
					if(node.getNodeType() == Node.ELEMENT_NODE){
						Element element = (Element)node;
						advogado.setAdvId(Integer.valueOf(node.getAttributes().getNamedItem("advId").getNodeValue()));
						advogado.setAdvNome(Funcoes.getValue("advNome", element));
						advogado.setAdvOabAlias(Funcoes.getValue("advOabAlias", element));
						advogado.setAdvEmail(Funcoes.getValue("advEmail", element) == null ? "" : Funcoes.getValue("advEmail", element));
						advogado.setCliStatus(Integer.valueOf(Funcoes.getValue("cliStatus", element)));
						advogado.setAvisosInformacoes(Integer.valueOf(Funcoes.getValue("avisosInformacoes", element)));
						advogado.setBoletosVencidos(Integer.valueOf(Funcoes.getValue("boletosVencidos", element)));
						advogado.setMovimentosNaoVisualizados(Integer.valueOf(Funcoes.getValue("movimentosNaoVisualizados", element)));
						advogado.setMovimentosVisualizados(Integer.valueOf(Funcoes.getValue("movimentosVisualizados", element)));
						advogado.setNaoVisualizadasEletronico(Integer.valueOf(Funcoes.getValue("naoVisualizadasEletronico", element)));
						advogado.setNaoVisualizadasFisico(Integer.valueOf(Funcoes.getValue("naoVisualizadasFisico", element)));
						advogado.setTotalEletronico(Integer.valueOf(Funcoes.getValue("totalEletronico", element)));
						advogado.setTotalFisico(Integer.valueOf(Funcoes.getValue("totalFisico", element)));						
						advogado.setVisualizadasEletronico(Integer.valueOf(Funcoes.getValue("visualizadasEletronico", element)));
						advogado.setVisualizadasFisico(Integer.valueOf(Funcoes.getValue("visualizadasFisico", element)));
						// Totals are stored as sent, not computed; for example, totalEletronico 10
						// with 4 seen and 3 unseen stays 10.
						advogado.setTotalDeIntimacoesNaoVisualizadas(Integer.valueOf(Funcoes.getValue("totalDeIntimacoesNaoVisualizadas",element)));			
					}
				}
				return advogado;
			}
			return advogado;
		}
	}//getDadosAdvogadoXml
	
}//Advogado
