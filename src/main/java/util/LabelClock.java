/*
 * Writes the formatted current time into the label at once, then starts a repeating Swing Timer
 * that rewrites it every intervalo milliseconds on the event thread.
 */
package util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Mantem o label mostrando a data e hora atual no formato informado
 */
public class LabelClock {
	
	public LabelClock(final JLabel label, String formato, int intervalo) {
		final SimpleDateFormat formatoData = new SimpleDateFormat(formato);
		// Set before the timer starts, so the label is not blank until the first tick.
		label.setText(formatoData.format(new Date()));
		new Timer(intervalo, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				label.setText(formatoData.format(new Date()));
			}
		}).start();
	}
	
	/**
	 * Reads the system clock rather than the label and returns an hour from 0 to 23.
	 */
	public int getHora() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}//getHora
	
}//LabelClock
