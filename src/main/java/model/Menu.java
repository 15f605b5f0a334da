/*
 * Menu entry with a display name, a class string and an icon; the two-argument constructor sets
 * the icon to an empty string.
 */
package model;

public class Menu {
	private String nome;
	private String classe;
	private String icone;
	
	public Menu(String nome, String classe, String icone) {
		this.nome = nome;
		this.classe = classe;
		this.icone = icone;
	}
	
	public Menu(String nome, String classe) {
		this(nome, classe, "");
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getClasse() {
		return classe;
	}

	public String getIcone() {
		return icone;
	}
	
}//Menu
