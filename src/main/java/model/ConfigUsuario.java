/*
 * Mutable holder for a user's OAB number, UF, password and access type. The login form and the
 * settings panel fill it through setters before handing it to the controller for storage.
 */
package model;

public class ConfigUsuario {
	private String oab;
	private String uf;
	private String senha;
	/**
	 * In the shown code this is set to Login.ACESSO_EMPRESARIAL or Login.ACESSO_PUBLICACOES.
	 */
	private String tipoAcesso;

	public String getOab() {
		return oab;
	}

	public void setOab(String oab) {
		this.oab = oab;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getTipoAcesso() {
		return tipoAcesso;
	}

	public void setTipoAcesso(String tipoAcesso) {
		this.tipoAcesso = tipoAcesso;
	}
	
}//ConfigUsuario
