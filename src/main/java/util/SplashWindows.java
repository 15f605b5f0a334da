/*
 * Shows the image in an undecorated window centred on the parent component, then closes it with a
 * one-shot Swing Timer. The constructor returns as soon as the window is visible, without waiting
 * for it to close.
 */
package util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * Mostra a imagem sobre o componente pai pelo tempo informado e se fecha sozinha
 */
public class SplashWindows extends JWindow {
	
	private static final long serialVersionUID = 1L;

	public SplashWindows(URL imagem, int milissegundos, Component pai) {
		getContentPane().add(new JLabel(new ImageIcon(imagem)));
		pack();
		setLocationRelativeTo(pai);
		setVisible(true);
		
		Timer timer = new Timer(milissegundos, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		// Without this the timer would fire every milissegundos and call dispose again on each
		// tick.
		timer.setRepeats(false);
		timer.start();
	}
	
}//SplashWindows
