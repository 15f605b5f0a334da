/*
 * Shows version release notes in a borderless, scrolling dialog. The constructor wraps a
 * GridBagLayout panel in a scroll pane, and setDados fills that panel with a title, then a bold
 * version label and an HTML notes pane for each Versao, and finally a close button. Closing
 * through the button or by activating a link disposes the dialog and sets Sobre.janelaNotasVersoes
 * to null, so both exit paths reset that shared reference. The main method previews the dialog
 * with sample entries.
 */
package view;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import model.Versao;

import util.Funcoes;

public class NotasVersao extends JDialog {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Replaced in the constructor by a scroll pane around the data panel, which then becomes the
	 * content pane.
	 */
	JScrollPane scrollPane = new JScrollPane();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// Six identical sample entries, used only to preview the layout.
					ArrayList<Versao> listaVersao = new ArrayList<>();
					  listaVersao.add(new Versao(2.01,"link","Telefone","Email", 
								"Correções de bugs. " +"<br>"
								+"Tratado exceções de conexão com internet"
								+" e atualizado para versao 2.01"));
					  listaVersao.add(new Versao(2.01,"link","Telefone","Email", 
								"Correções de bugs. " +"<br>"
								+"Tratado exceções de conexão com internet"
								+" e atualizado para versao 2.01"));
					  listaVersao.add(new Versao(2.01,"link","Telefone","Email", 
								"Correções de bugs. " +"<br>"
								+"Tratado exceções de conexão com internet"
								+" e atualizado para versao 2.01"));
					  listaVersao.add(new Versao(2.01,"link","Telefone","Email", 
								"Correções de bugs. " +"<br>"
								+"Tratado exceções de conexão com internet"
								+" e atualizado para versao 2.01"));					
					  listaVersao.add(new Versao(2.01,"link","Telefone","Email", 
								"Correções de bugs. " +"<br>"
								+"Tratado exceções de conexão com internet"
								+" e atualizado para versao 2.01"));					
					  listaVersao.add(new Versao(2.01,"link","Telefone","Email", 
								"Correções de bugs. " +"<br>"
								+"Tratado exceções de conexão com internet"
								+" e atualizado para versao 2.01"));
					 
				 	NotasVersao frame = new NotasVersao(listaVersao);
					frame.setVisible(true);
					// Passing null centres the dialog on the screen instead of on Login.principal
					// as the constructor does.
					frame.setLocationRelativeTo(null);
					frame.setVisible(true);
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the dialog.
	 */
	public NotasVersao(ArrayList<Versao> listaVersao) {
			
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(360, 350);
		setLocationRelativeTo(Login.principal);
		// Without a title bar there is no window close control, so this code offers the Fechar
		// button and the links as the ways to close the dialog.
		setUndecorated(true);
		
		JPanel painelDados = new JPanel(new GridBagLayout());
		painelDados.setBorder(new EmptyBorder(10, 10, 10, 10));
		setDados(listaVersao,painelDados);
		
		// ScrollPane
			scrollPane = new JScrollPane(painelDados);
		setContentPane(scrollPane);

		
	}
	
	/**
	 * Rows come in pairs: the title sits on gridy 2, and entry i puts its label on row 2i+3 and
	 * its notes panel on row 2i+4. With three entries the rows are 3/4, 5/6 and 7/8, and the
	 * button lands on 2*3+3 = 9.
	 */
	public void setDados(ArrayList<Versao> listaVersao,JPanel painel) {
		
		JLabel labelTitulo = new JLabel("Novidades");
		labelTitulo.setFont(new Font("Tahoma", Font.BOLD, 13));
		GridBagConstraints consNovidades = new GridBagConstraints();
		consNovidades.weightx =1;
		consNovidades.gridy =2;
		painel.add(labelTitulo, consNovidades);
		
		JButton fechar = new JButton("Fechar");
		fechar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				Sobre.janelaNotasVersoes = null;
			}
		});		
		
		if (listaVersao.size() > 0) {
			
			int i=0;
	
			
			for ( i = 0; i < listaVersao.size(); i++) {
				Versao versao = listaVersao.get(i);
				
				// One constraints object is reused for the label, the inner scroll pane and the
				// entry panel. GridBagLayout copies constraints when a component is added, so
				// later changes to gridy do not move components already placed.
				GridBagConstraints cons = new GridBagConstraints();
		
				// Panel
				JPanel painelDoAviso = new JPanel(new GridBagLayout());
				painelDoAviso.setBorder(new EmptyBorder(3, 10, 20, 10));
				
				// Label
				JLabel label = new JLabel("Versão: "+versao.getVersao());
				label.setFont(new Font("Tahoma", Font.BOLD, 11));
				cons.fill = GridBagConstraints.HORIZONTAL;
				// For i = 0 both branches give row 3.
				if ( i == 0) {
					cons.gridy = i+3;
				}else {
					cons.gridy =  i+i+3;
				}
				painel.add(label, cons);

				
				// Text Pane
				JEditorPane texto = new JEditorPane("text/html", versao.getNotas());
					texto.setEditable(false);
					texto.setCaretPosition(0);
					if ( i == 0) {
						// The first entry gets weight 2 and later ones get i+1; for example, the
						// third entry (i = 2) gets 3.
						cons.weightx = i+2;
						cons.gridy = i+4;
					}else {
						cons.weightx = i+1;
						cons.gridy = i+i+4;
					}
					
					// Activating a link opens its URL through Funcoes.openWebpage, then closes the
					// dialog the same way the Fechar button does.
					texto.addHyperlinkListener(new HyperlinkListener() {
			            @Override
						public void hyperlinkUpdate(HyperlinkEvent e) {
			                if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			                	Funcoes.openWebpage(e.getURL().toString());
			                	dispose();
								Sobre.janelaNotasVersoes = null;
			                }
			            }
			        });
					
				JScrollPane painelTexto = new JScrollPane(texto);
				// A preferred height of 80 pixels keeps long notes scrolling inside their own
				// pane.
				painelTexto.setPreferredSize(new Dimension(100, 80));
				painelDoAviso.add(painelTexto, cons);
				painel.add(painelDoAviso, cons);	
			}
			
			// After the loop, i equals the entry count, so 2i+3 is the row just below the last
			// notes panel at 2(i-1)+4.
			GridBagConstraints cons = new GridBagConstraints();
			cons.weightx =  i+1;
			cons.gridy =  i+i+3;	
			painel.add(fechar, cons);	

		}else {
			
			// Added without constraints, so it takes the GridBagLayout defaults.
			painel.add(new JLabel("Nenhuma Nota sobre Versão"));
			// sem notas o botao Fechar vem logo abaixo: a janela nao tem borda para ser fechada
			consNovidades.gridy = 3;
			painel.add(fechar, consNovidades);
		}	
	}

}
