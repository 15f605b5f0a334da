/*
 * Starts the application and handles sign-in. main first binds a loopback server socket on a fixed
 * port as a single-instance lock. It then opens the main window directly when stored user data
 * exists, or shows the login form otherwise. The form validates the fields and builds a
 * ConfigUsuario, which is checked through Funcoes.checaLogin. On success the user is stored and
 * Principal is opened. The static fields principal and acessoEmpresarial are read by the other
 * views.
 */
package view;

import controller.ConfigUsuarioController;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import model.ConfigUsuario;

import util.Funcoes;

public class Login extends JFrame {
	
	private static final long serialVersionUID = 1L;
	
	// Janela principal do assistente
	public static Principal principal = null;
	// true para o acesso Empresarial, false para o acesso Publicações
	public static boolean acessoEmpresarial = false;
	// trava que mantem uma so copia do assistente aberta
	public static ServerSocket socket = null;
	/**
	 * Created lazily by getInstance; the settings panel also uses it as the parent of its error
	 * dialogs.
	 */
	private static Login instance = null;
	
	/**
	 * Saved as tipoAcesso and compared again at startup, so this text must match what was stored.
	 */
	public static final String ACESSO_PUBLICACOES = "Publicacoes";
	public static final String ACESSO_EMPRESARIAL = "Empresarial";
	/**
	 * Bound only on the loopback address; a second launch fails to bind and exits.
	 */
	private static final int PORTA_TRAVA = 48531;
	
	JTextField campoOab = new JTextField(10);
	JTextField campoUf = new JTextField(2);
	JPasswordField campoSenha = new JPasswordField(10);
	JRadioButton radioButtonPublicacoes = new JRadioButton("Publicações", true);
	JRadioButton radioButtonEmpresarial = new JRadioButton("Empresarial");
	JButton botaoEntrar = new JButton("Entrar");

	/**
	 * Inicia o assistente
	 */
	public static void main(String[] args) {
		// The socket stays referenced in a static field for the whole run, which keeps the port
		// taken.
		try {
			socket = new ServerSocket(PORTA_TRAVA, 1, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			// Any IOException, not only a port already in use, is reported as the assistant
			// already being open.
			JOptionPane.showMessageDialog(null, "O Assistente de Intimações já está aberto.");
			System.exit(0);
		}
		
		// com usuario gravado abre direto a janela principal
		ConfigUsuario usuario = new ConfigUsuarioController().mostraDados();
		if(usuario != null) {
			// Any stored value other than Empresarial counts as Publicações access.
			acessoEmpresarial = usuario.getTipoAcesso().equals(ACESSO_EMPRESARIAL);
			abrePrincipal();
		} else {
			getInstance().setVisible(true);
		}
	}//main
	
	/**
	 * Creates the form on the first call and returns that same instance afterwards.
	 */
	public static Login getInstance() {
		if(instance == null) {
			instance = new Login();
		}
		return instance;
	}//getInstance
	
	private static void abrePrincipal() {
		// Sets the shared static that Avisos and the settings panel use as the parent window and
		// content holder.
		principal = new Principal();
		principal.setLocationRelativeTo(null);
		principal.setVisible(true);
	}//abrePrincipal
	
	private Login() {
		setTitle(":: Assistente de Intimações ::");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		ButtonGroup grupoAcesso = new ButtonGroup();
		grupoAcesso.add(radioButtonPublicacoes);
		grupoAcesso.add(radioButtonEmpresarial);
		
		JPanel painel = new JPanel(new GridLayout(0, 2, 5, 5));
		painel.setBorder(new EmptyBorder(10, 10, 10, 10));
		painel.add(new JLabel("OAB:"));
		painel.add(campoOab);
		painel.add(new JLabel("UF:"));
		painel.add(campoUf);
		painel.add(new JLabel("Senha:"));
		painel.add(campoSenha);
		painel.add(radioButtonPublicacoes);
		painel.add(radioButtonEmpresarial);
		// The empty label fills the left cell, so the button lands in the right column of the
		// two-column grid.
		painel.add(new JLabel(""));
		painel.add(botaoEntrar);
		
		// o acesso Empresarial nao usa UF
		ActionListener acaoAcesso = new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// UF is enabled only for Publicações; its text is kept and is still copied into
				// the user when the field is disabled.
				campoUf.setEnabled(radioButtonPublicacoes.isSelected());
			}
		};
		radioButtonPublicacoes.addActionListener(acaoAcesso);
		radioButtonEmpresarial.addActionListener(acaoAcesso);
		
		botaoEntrar.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evento) {
				// Any exception from validation, the portal check or saving is shown with its
				// toString and printed.
				try {
					entrar();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(Login.this, "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n"+e.toString());
					e.printStackTrace();
				}
			}
		});
		// Pressing Enter in any field triggers Entrar.
		getRootPane().setDefaultButton(botaoEntrar);
		
		setContentPane(painel);
		pack();
		setLocationRelativeTo(null);
	}
	
	/**
	 * Confere o usuario no portal e, se aceito, grava e abre a janela principal
	 */
	private void entrar() {
		// validaCampos returns the message for the first missing required field, or null when all
		// are filled.
		boolean empresarial = radioButtonEmpresarial.isSelected();
		String senha = new String(campoSenha.getPassword());
		String validacao = PainelConfiguracoesUsuario.validaCampos(campoOab.getText(), campoUf.getText(), senha, empresarial);
		if(validacao != null) {
			JOptionPane.showMessageDialog(this, validacao);
			return;
		}
		
		// This is set before checaLogin runs, so it already reflects the chosen access type even
		// if the check fails.
		acessoEmpresarial = empresarial;
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab(campoOab.getText());
		usuario.setUf(campoUf.getText());
		usuario.setSenha(senha);
		usuario.setTipoAcesso(empresarial ? ACESSO_EMPRESARIAL : ACESSO_PUBLICACOES);
		
		// Only a true result stores the user and swaps windows; on false the login form stays
		// open.
		if(Funcoes.checaLogin(usuario)) {
			new ConfigUsuarioController().gravaDados(usuario);
			dispose();
			abrePrincipal();
		}
	}//entrar
	
}//Login
