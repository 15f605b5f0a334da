/*
 * Shows an undecorated About dialog with a logo, the contact phone and e-mail read from the
 * portal, and the locally configured version, plus a link-styled label that opens a release-notes
 * window. The constructor does both data reads, the local config through `ConfigSistemaController`
 * and the remote version over HTTP, before building components, so a failed read surfaces from
 * construction. Components are absolutely positioned inside `contentPanel`, which `setLayout`
 * fills at the end of the constructor. The Fechar button disposes the dialog and clears
 * `Principal.janelaSobre`, so the next menu click builds a fresh one.
 */
package view;

import controller.ConfigSistemaController;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import model.ConfigSistema;
import model.Versao;

import util.Funcoes;

public class Sobre extends JDialog {
	
	private static final long serialVersionUID = 1L;

	private JPanel contentPanel = new JPanel();
	private JLabel imagemPOL;
	private JLabel labelInformacoes;
	private JLabel labelNotasDaVersao;
	/**
	 * Static reference that keeps a single release-notes window; later clicks only focus it.
	 */
	public static NotasVersao janelaNotasVersoes = null;
	JScrollPane scrollPane;
	JPanel painel = new JPanel();
	

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			Sobre dialog = new Sobre();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
			dialog.setLocationRelativeTo(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public Sobre() {
		
		setLocationRelativeTo(Login.principal);
		
		setUndecorated(true);
		setSize(new Dimension(310, 230));
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		
		ConfigSistemaController configSistemaController = new ConfigSistemaController();
		ConfigSistema configSistema = configSistemaController.mostraDados();
		
		// The remote version record supplies only the phone and e-mail shown below; the version
		// number comes from the local config.
		Versao versao = Versao.getVersaoRemota(Funcoes.sendGet("http://www.portal-intimacoes.example/index.php?m=site&u=sc&a=Assistente&acao=doGetVersao", "ISO-8859-1"));
		
		imagemPOL = new JLabel("");
		imagemPOL.setBounds(10, 11, 274, 57);
		imagemPOL.setHorizontalAlignment(SwingConstants.CENTER);
		imagemPOL.setIcon(new ImageIcon(Principal.class.getResource("/img/novo-logo-pol.png")));
		
		labelInformacoes = new JLabel("<html><center>Assistente Digital de Intimações<br>Contato: <b>" + versao.getTelefone() + "<br>" + versao.getEmail() + "</b><br><br>Versão " + configSistema.getVersao().getVersao() + "</html>");
		labelInformacoes.setBounds(10, 68, 274, 75);
		labelInformacoes.setHorizontalAlignment(SwingConstants.CENTER);
		
		labelNotasDaVersao = new JLabel("<html><u>Notas da Versão</u></html>");
		labelNotasDaVersao.setForeground(SystemColor.textHighlight);
		labelNotasDaVersao.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {

				// Both branches fetch the full version list on every click, even when the notes
				// window is already open, and then either create the window or focus the existing
				// one.
				if(Login.acessoEmpresarial) {
					ArrayList<Versao> listaVersoes = Versao.getTodasVersoes(Funcoes.sendGet("http://www.portal-intimacoes.example/index.php?m=site&u=sc&a=Assistente&acao=doGetTodasVersoes", "ISO-8859-1"));
					if(janelaNotasVersoes == null) {		
						janelaNotasVersoes = new NotasVersao(listaVersoes);
						janelaNotasVersoes.setVisible(true);
					} else {
						janelaNotasVersoes.requestFocus();
					}

				}else {
					ArrayList<Versao> listaVersoes = Versao.getTodasVersoes(Funcoes.sendGet("http://www.portal-intimacoes.example/index.php?m=site&u=sc&a=Assistente&acao=doGetTodasVersoes","ISO-8859-1"));
					if(janelaNotasVersoes == null) {		
						janelaNotasVersoes = new NotasVersao(listaVersoes);					
						janelaNotasVersoes.setVisible(true);
					} else {
						janelaNotasVersoes.requestFocus();
					}
				}
			}
		});
		// The hand cursor and underline make the label behave like a hyperlink.
		labelNotasDaVersao.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		labelNotasDaVersao.setHorizontalAlignment(SwingConstants.CENTER);
		// Absolute bounds take effect because `setLayout` gives `contentPanel` a null layout.
		labelNotasDaVersao.setBounds(99, 154, 94, 14);
		
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		JButton botaoFechar = new JButton("Fechar");
		botaoFechar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clearing the static field after dispose lets `Principal`'s Sobre item create a
				// new dialog next time.
				dispose();
				Principal.janelaSobre = null;
			}
		});
		buttonPane.add(botaoFechar);
		// Makes Enter close the dialog.
		getRootPane().setDefaultButton(botaoFechar);
		
		painel.setLayout(new BorderLayout());
		painel.add(buttonPane, BorderLayout.SOUTH);
		painel.add(contentPanel, BorderLayout.CENTER);
		
		// The scroll pane lets the fixed 310x230 dialog scroll when its contents need more room.
		scrollPane = new JScrollPane(painel);
		
		super.setContentPane(scrollPane);
		setLayout();
	}
	
	/**
	 * A no-argument method, separate from `Container.setLayout(LayoutManager)`. It switches
	 * `contentPanel` to a null layout so the `setBounds` values set in the constructor apply, then
	 * adds the three labels.
	 */
	public void setLayout () {
		contentPanel.setLayout(null);
		contentPanel.add(labelNotasDaVersao);
		contentPanel.add(imagemPOL);
		contentPanel.add(labelInformacoes);
	}
}
