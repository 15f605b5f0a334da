/*
 * Immutable pair of a file name and its path, both fixed in the constructor.
 */
package model;

public class Arquivo {
	private String nome;
	private String caminho;
	
	public Arquivo(String nome, String caminho) {
		this.nome = nome;
		this.caminho = caminho;
	}

	public String getNome() {
		return nome;
	}

	public String getCaminho() {
		return caminho;
	}
	
}//Arquivo
