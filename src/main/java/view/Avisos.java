/*
 * Builds an undecorated, scrollable dialog. For each warning it lists the registration and
 * deadline dates, followed by the message, or it shows a single "Nenhum aviso" line when the list
 * is empty. Every component goes in column 0 of a GridBagLayout, so the rows stack vertically. The
 * close button disposes the dialog and clears Principal.janelaAvisos.
 */
package view;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import model.Aviso;

public class Avisos extends JDialog {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Cria a janela com os avisos do advogado
	 */
	public Avisos(ArrayList<Aviso> listaAvisos) {
		
		// The dialog is centred on Login.principal, so the main window should already exist when
		// this is built.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(360, 350);
		setLocationRelativeTo(Login.principal);
		setUndecorated(true);
		
		JPanel painelDados = new JPanel(new GridBagLayout());
		painelDados.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		GridBagConstraints cons = new GridBagConstraints();
		// With gridx fixed at 0 and gridy left at its relative default, each added component goes
		// below the previous one.
		cons.gridx = 0;
		cons.weightx = 1;
		cons.fill = GridBagConstraints.HORIZONTAL;
		
		JLabel labelTitulo = new JLabel("Avisos");
		labelTitulo.setFont(new Font("Tahoma", Font.BOLD, 13));
		painelDados.add(labelTitulo, cons);
		
		if (listaAvisos.isEmpty()) {
			painelDados.add(new JLabel("Nenhum aviso"), cons);
		}
		for (Aviso aviso : listaAvisos) {
			JLabel labelDatas = new JLabel("Cadastro: " + aviso.getDataCadastro() + "   Limite: " + aviso.getDataLimite());
			labelDatas.setFont(new Font("Tahoma", Font.BOLD, 11));
			labelDatas.setBorder(new EmptyBorder(10, 0, 3, 0));
			painelDados.add(labelDatas, cons);
			// The 250px HTML body width makes long messages wrap inside the 360-pixel dialog
			// instead of widening the panel.
			painelDados.add(new JLabel("<html><body style='width: 250px'>" + aviso.getMensagem() + "</body></html>"), cons);
		}
		
		JButton fechar = new JButton("Fechar");
		fechar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				// Cleared so that Principal no longer refers to a disposed dialog.
				Principal.janelaAvisos = null;
			}
		});
		// The button keeps its natural size and sits 15 pixels below the last message.
		cons.fill = GridBagConstraints.NONE;
		cons.insets.top = 15;
		painelDados.add(fechar, cons);
		
		setContentPane(new JScrollPane(painelDados));
	}
	
}//Avisos
