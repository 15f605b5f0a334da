/*
 * Plain holder for system settings: three string values and a Versao reference, set through the
 * four-argument constructor or the setters. No value is validated or converted.
 */
package model;

public class ConfigSistema {
	private String tempo;
	private String notificacao;
	private String avisoTorradeira;
	/**
	 * Held by reference: the constructor, setter and getter pass the same Versao object, so
	 * changes made through it show here.
	 */
	private Versao versao;
	
	public ConfigSistema() {
	}

	public ConfigSistema(String tempo, String notificacao, String avisoTorradeira, Versao versao) {
		// Only runs Object's constructor and has no effect on the fields.
		super();
		this.tempo = tempo;
		this.notificacao = notificacao;
		this.avisoTorradeira = avisoTorradeira;
		this.versao = versao;
	}

	public String getTempo() {
		return tempo;
	}

	public void setTempo(String tempo) {
		this.tempo = tempo;
	}

	public String getNotificacao() {
		return notificacao;
	}

	public void setNotificacao(String notificacao) {
		this.notificacao = notificacao;
	}

	public String getAvisoTorradeira() {
		return avisoTorradeira;
	}

	public void setAvisoTorradeira(String avisoTorradeira) {
		this.avisoTorradeira = avisoTorradeira;
	}

	public Versao getVersao() {
		return versao;
	}

	public void setVersao(Versao versao) {
		this.versao = versao;
	}
	
}//ConfigSistema
