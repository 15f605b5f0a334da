/*
 * Settings panel where the user edits the OAB number, UF and password. At construction it loads
 * the saved values from ConfigUsuarioController and hides the UF row for Empresarial access. It
 * lays out labels, fields and info icons in three columns with GroupLayout. Saving validates the
 * fields, then stores a ConfigUsuario that keeps the current access type and shows the
 * controller's result message. It then replaces the main window's content with a new assistant
 * panel. Cancelling restores the existing Principal.painelAssistente. Both actions use
 * Login.principal, so the main window must exist before this panel is used.
 */
package view;

import controller.ConfigUsuarioController;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import model.ConfigUsuario;

public class PainelConfiguracoesUsuario extends JPanel {
	
	private static final long serialVersionUID = 1L;
	JTextField campoOab = new JTextField();
	JTextField campoUf = new JTextField();
	JPasswordField campoSenha = new JPasswordField();
	private JLabel labelConfigUsuario = new JLabel("Configurações de Usuário");
	private JLabel labelOab = new JLabel("OAB: ");
	private JLabel labelUf = new JLabel("UF: ");
	private JLabel labelSenha = new JLabel("Senha: ");
	/**
	 * The info labels carry only an icon; their hint text lives in the tooltips set in the
	 * constructor.
	 */
	private JLabel infoOab = new JLabel("");
	private JLabel infoUf = new JLabel("");
	private JLabel infoSenha = new JLabel("");
	JButton botaoSalvar = new JButton("Salvar");
	private JButton botaoCancelar = new JButton("Cancelar");
	/**
	 * Created in the constructor and used both to load the stored user and to save edits.
	 */
	ConfigUsuarioController configUsuarioController;

	/**
	 * The initial width of 240 matches the title label's width in the layout. Stored data is
	 * loaded before the listeners and the layout are set up.
	 */
	public PainelConfiguracoesUsuario(){
		// configura tamanho do formulario
		this.setSize(new Dimension(240,300));
		
		// obtem imagem de informacao 
		ImageIcon imgIcon = new ImageIcon(PainelConfiguracoesUsuario.class.getResource("/img/info.png"));
		
		// instancia controller
		configUsuarioController = new ConfigUsuarioController();
		
		// configura componentes graficos
		labelConfigUsuario.setHorizontalAlignment(SwingConstants.CENTER);
		botaoSalvar.setIcon(new ImageIcon(PainelConfiguracoesUsuario.class.getResource("/img/disk.png")));
		botaoSalvar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		botaoCancelar.setIcon(new ImageIcon(PainelConfiguracoesUsuario.class.getResource("/img/cancel.png")));
		botaoCancelar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		
		// configura informacoes
		infoOab.setIcon(imgIcon);
		// All three info labels share one ImageIcon instance.
		infoUf.setIcon(imgIcon);
		infoSenha.setIcon(imgIcon);
		infoOab.setToolTipText("Número da sua inscrição na OAB");
		infoUf.setToolTipText("Estado (UF) da sua inscrição na OAB");
		infoSenha.setToolTipText("Senha de acesso ao portal");
		
		// o acesso empresarial nao usa UF
		labelUf.setVisible(!Login.acessoEmpresarial);
		// Login.acessoEmpresarial is read only once, here, so the panel must be rebuilt to follow
		// a change of access type.
		campoUf.setVisible(!Login.acessoEmpresarial);
		infoUf.setVisible(!Login.acessoEmpresarial);
		
		// carrega os dados
		ConfigUsuario usuario = configUsuarioController.mostraDados();
		// With no stored user the fields stay empty. A stored UF is loaded even when its row is
		// hidden, so it is written back unchanged on save.
		if (usuario != null){
			campoOab.setText(usuario.getOab());
			campoUf.setText(usuario.getUf());
			campoSenha.setText(usuario.getSenha());
		}
		
		// seta as actions
		setActions();
		
		// configura layout
		setLayout();
	}
	// metodo para validar os campos do formulario, retorna uma string com mensagem de validacao e retornando null caso nao esteja com erros
	static String validaCampos(String oab, String uf, String senha, boolean empresarial){
		// Checks OAB, then UF, then password, and reports only the first empty one. For example,
		// an empty OAB and an empty password give "Preencha o campo OAB.". UF is skipped when
		// empresarial is true. Only emptiness is tested, so a value made of spaces passes.
		String resultado = null;
		if (oab.isEmpty()){
			resultado = "Preencha o campo OAB.";
		}else if(!empresarial && uf.isEmpty()){
			resultado = "Preencha o campo UF.";
		}else if(senha.isEmpty()){
			resultado = "Preencha o campo Senha.";
		}
		return resultado;
	}
	// metodo para montar objeto com dados informados, mantendo o tipo de acesso
	private ConfigUsuario montaObjeto(){
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab(campoOab.getText());
		usuario.setUf(campoUf.getText());
		usuario.setSenha(new String(campoSenha.getPassword()));
		// The access type comes from Login.acessoEmpresarial, not from the form, so saving here
		// never changes it.
		usuario.setTipoAcesso((Login.acessoEmpresarial) ? Login.ACESSO_EMPRESARIAL : Login.ACESSO_PUBLICACOES);
		return usuario;
	}
	// action`s
	public void setActions(){
		botaoSalvar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evento) {
				
				// Any exception from validation, saving or the panel swap goes to an error dialog
				// whose parent is Login.getInstance().
				try {
					// valida campos
					String validacao = validaCampos(campoOab.getText(), campoUf.getText(), new String(campoSenha.getPassword()), Login.acessoEmpresarial);
					
					// se passou pela validacao grava os dados
					if (validacao == null){
						// grava os dados e exibe a mensagem com o resultado
						JOptionPane.showMessageDialog(Login.principal, configUsuarioController.gravaDados(montaObjeto()));
						// seta o painel principal
						Principal.painelAssistente = (Login.acessoEmpresarial) ? new PainelAssistenteEmpresarial() : new PainelAssistentePublicacoes();
						// The new panel is stored in the shared static before it is shown, so a
						// later Cancel returns to this new panel.
						Login.principal.mySetContentPane(Principal.painelAssistente);
						
					}else{
						// Nothing is saved, and the panel stays open to be corrected.
						JOptionPane.showMessageDialog(Login.principal, validacao);
					}
					
				} catch (Exception e) {
					JOptionPane.showMessageDialog(Login.getInstance(), "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n"+e.toString());
				}					
			}
		});
		botaoCancelar.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancel discards the edits without saving and shows the panel last stored in
				// Principal.painelAssistente.
				try {		
					// seta o painel principal
					Login.principal.mySetContentPane(Principal.painelAssistente);
				}catch (Exception ex) {
					JOptionPane.showMessageDialog(Login.getInstance(), "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n"+ex.toString());					
				}
			}
		});
	}
	
	// configura o layout
	public void setLayout(){
		// Horizontally there are three rows. The title is 240 wide. The form row has a 10 gap, 50
		// for labels, a 6 gap, 120 for fields (UF is 40), a 10 gap and 14 for icons. The button
		// row has a 15 gap, 95 for Salvar, a 21 gap and 98 for Cancelar. For example,
		// 10+50+6+120+10+14 gives 210 pixels for the widest form row.
		GroupLayout groupLayout = new GroupLayout(this);
		
		// horizontal
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(labelConfigUsuario, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(labelOab, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelUf, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelSenha, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
					.addGap(6)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(campoOab, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
						.addComponent(campoUf, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addComponent(campoSenha, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
					.addGap(10)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(infoOab, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
						.addComponent(infoUf, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
						.addComponent(infoSenha, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(15)
					.addComponent(botaoSalvar, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
					.addGap(21)
					.addComponent(botaoCancelar, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
		);
		
		// vertical	
		groupLayout.setVerticalGroup(
			groupLayout.createSequentialGroup()
				.addGap(11)
				.addComponent(labelConfigUsuario)
				.addGap(33)
				.addGroup(groupLayout.createParallelGroup(Alignment.CENTER)
					.addComponent(labelOab)
					.addComponent(campoOab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(infoOab, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
				.addGap(17)
				.addGroup(groupLayout.createParallelGroup(Alignment.CENTER)
					.addComponent(labelUf)
					.addComponent(campoUf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(infoUf, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
				.addGap(17)
				.addGroup(groupLayout.createParallelGroup(Alignment.CENTER)
					.addComponent(labelSenha)
					.addComponent(campoSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(infoSenha, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
				.addGap(63)
				.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
					.addComponent(botaoSalvar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
					.addComponent(botaoCancelar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
		);
		
		// Vertically the groups stack the title, the three field rows and the 25-pixel buttons,
		// with gaps of 11, 33, 17, 17 and 63 pixels. Within each row the label, field and icon are
		// centred on each other.
		this.setLayout(groupLayout);
	}
}
