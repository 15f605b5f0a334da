/*
 * Shows a lawyer's account summary (unread files, notices, movements and overdue bills) fetched
 * from a remote service, and rechecks it on a repeating timer. The constructor loads the user and
 * system settings, builds encrypted query addresses from the user's OAB and password, fetches the
 * first snapshot into advogado, starts the timer, lays out the panel, wires the click actions and
 * fills in the counts. The labels, the snapshot and the timer are static, so the timer thread, the
 * buttons and any instance all share them. verifica compares each new fetch with the stored
 * snapshot to find new files, updates the message and tray notices, then replaces the snapshot and
 * redraws the counts.
 */
package view;

import controller.ConfigSistemaController;
import controller.ConfigUsuarioController;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import model.Advogado;
import model.Aviso;
import model.ConfigSistema;
import model.ConfigUsuario;

import util.Funcoes;
import util.LabelClock;
import util.SplashWindows;

/**
 * Almost all state is static so that verifica, setInformacoes and the timer can work without an
 * instance; a second instance reuses the same labels and snapshot.
 */
public class PainelAssistenteEmpresarial extends JPanel {


	private static final long serialVersionUID = 1L;
	/**
	 * Minutes between automatic checks; startTimer multiplies it by 60000, so 30 gives 1,800,000
	 * ms.
	 */
	public static int tempoExecucao = 30;
	/**
	 * Timer and task are kept static so stopTimer can cancel them from anywhere; both are null
	 * whenever no check is scheduled.
	 */
	public static Timer timer = null;
	public static TimerTask timerTask = null;
	private JButton botaoVerificar = new JButton("Verificar");
	private JButton botaoVerArquivos = new JButton("Ver Arquivos");
	
	/**
	 * Set true only after a scheduled verifica returns without throwing, and reset to false by
	 * stopTimer.
	 */
	public static boolean inicieiTimer = false; // Utilizado para saber o status da verificação de novos arquivos.
	
	/**
	 * These labels are static because the static verifica and setInformacoes write to them.
	 */
	private static JLabel labelArquivosNaoLidos = new JLabel("");
	private static JLabel labelNovaPublicacao = new JLabel("");
	/**
	 * Last fetched snapshot; verifica subtracts its file count from the new fetch. It stays null
	 * if the constructor's fetch fails.
	 */
	public static Advogado advogado = null;
	public static ConfigSistema sistema = null;
	public static ConfigUsuario usuario = null;
	private static JLabel labelPOL = new JLabel("");
	private JLabel labelHora = new JLabel("");
	private JLabel labelNomeAdv = new JLabel("");

	/**
	 * Stays empty until the constructor builds it; verifica sends every periodic request to this
	 * address.
	 */
	public static String urlConsulta = ""; // Utilizado para pegar os dados gerais do usuario
	public static String verArquivos = "verArquivos"; // Usado como complemento para concatenar na url para o usuario ver seus arquivos
	/**
	 * Built in the constructor from "oab|senha|verArquivos" and opened by the Ver Arquivos button.
	 */
	public static String urlConsultaArquivos;
	
	private static JSeparator separadorUm = new JSeparator();
	private static JSeparator separadorDois = new JSeparator();
	private static JLabel labelSaudacao = new JLabel("");
	
	private static LabelClock clock; // Relogio no painel principal
	private static JLabel labelInformacoes = new JLabel("Informações");
	private static JLabel iconeArquivosNaoLidos  = new JLabel("");
	private static JLabel iconeAvisos = new JLabel("");
	private static JLabel iconeMovimentacoes = new JLabel("");
	private static JLabel labelMovimentacoes = new JLabel("");
	private static JLabel iconeBoletos = new JLabel("");
	private static JLabel labelAvisos = new JLabel("");
	private static JLabel labelBoletos = new JLabel("");
	/**
	 * Holds the plain "oab|senha" pair; each icon handler appends its own suffix and encrypts the
	 * result when clicked.
	 */
	public static String parametrosCarregados = "";
	private JLabel labelIconePOL = new JLabel("");
	
	public PainelAssistenteEmpresarial() {
		ConfigUsuarioController configUsuarioController = new ConfigUsuarioController();
		ConfigSistemaController configSistemaController = new ConfigSistemaController();
		 // The clock is created before the try block, so verifica can read the hour for the
		 // greeting even when the first fetch fails.
		 clock = new LabelClock(labelHora, "dd/MM/yyyy HH:mm:ss",1000);
		 /*
		  * inicia as variáveis e inicia o timer.
		  */ 
		try {
			// A null usuario makes the concatenation below throw, which lands in the catch and
			// skips the rest of the setup.
			usuario = configUsuarioController.mostraDados();
			sistema = configSistemaController.mostraDados();
			// When no system settings exist, the settings panel is built and the settings are read
			// again; if they are still null, the interval falls back to 30 minutes.
			if(sistema == null){ // Mostra a tela de configurações do sistema
				new PainelConfiguracoesSistema();
				sistema = configSistemaController.mostraDados();
			}
			// Three-part key: OAB, password and the verArquivos suffix, joined with "|" before
			// encryption.
			String parametrosUrlTray =  usuario.getOab() + "|" + usuario.getSenha() + "|" + verArquivos;
					
			urlConsultaArquivos = "http://www.portal-juridico.example/index_assistente.php?keyExp=" + Funcoes.encript(parametrosUrlTray);
			String parametros = usuario.getOab() + "|" + usuario.getSenha();
			parametrosCarregados = parametros;
			urlConsulta = "http://www.portal-juridico.example/index_assistente.php?keyExp=" + Funcoes.encript(parametros);
			// The response is requested as ISO-8859-1 and parsed as XML into the first snapshot.
			advogado = Advogado.getDadosAdvogadoXml(Funcoes.sendGet(urlConsulta,"ISO-8859-1"));
			// Integer.valueOf throws NumberFormatException on a non-numeric setting; the catch
			// then shows it and the timer is never started.
			tempoExecucao = (sistema != null) ? Integer.valueOf(sistema.getTempo()) : 30;	
			// The first timer run comes 500 ms later and calls verifica, which needs urlConsulta,
			// so the URLs must be built before this call.
			startTimer();
			String nomeCliente = "<html>"+advogado.getAdvNome() + " (OAB: "+advogado.getAdvOabAlias()+")</html>";
			labelNomeAdv.setText(nomeCliente);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(Login.principal,e.toString());
			e.printStackTrace();	
		}		
		// Layout and actions are set up whether or not the fetch succeeded.
		setSize(new Dimension(350, 340));		
		setLayout();
		setAcoes();
		if(advogado != null) // sem os dados do advogado (erro ja mostrado) o painel fica sem as quantidades
			setInformacoes();
	}
	/*
	 * Verifica se existe um novo arquivo
	 * 
	 */
	public static void verifica() {
		// Nothing happens unless Funcoes.checaLogin accepts the current user.
		if(Funcoes.checaLogin(usuario)){	// Verifica o login
			setSaudacao(clock.getHora()); // Pega Hora para mostrar a saudação correta
			// The loading splash is shown only when no tray icon is installed.
			if(SystemTray.getSystemTray().getTrayIcons().length == 0)
			new SplashWindows(PainelAssistenteEmpresarial.class.getResource("/img/carregando.gif"), 2000, Principal.painelAssistente);
			// Each call fetches a fresh snapshot; network or parse exceptions go up to the caller,
			// which is either the timer task or the Verificar button, and both print them.
			Advogado auxAdvogado = Advogado.getDadosAdvogadoXml(Funcoes.sendGet(urlConsulta,"ISO-8859-1"));
			// Assigning the new fetch here makes the difference below zero, so the first
			// successful check never reports files as new.
			if(advogado == null) // primeira consulta que deu certo: nao ha com o que comparar
				advogado = auxAdvogado;
			// Example: the stored snapshot has 3 files and the new one has 5, so
			// totalArquivosNovos is 2 and the label reads "Você tem 2 novos arquivos".
			int totalArquivosNovos = (auxAdvogado.getQtdArquivos() - advogado.getQtdArquivos());
			// Branch order matters: a rise is reported first; without a rise, any remaining count
			// (for example 5 down to 4) gives the not-downloaded reminder; only zero gives "Nenhum
			// arquivo novo".
			if(auxAdvogado.getQtdArquivos() > advogado.getQtdArquivos()){ // Caso haja novos arquivos, o valor de AUX será maior que o advogado, é verificado.
				String plural = (totalArquivosNovos > 1) ? "novos arquivos" : "novo arquivo";
				labelNovaPublicacao.setText("Você tem " + totalArquivosNovos + " "+plural);
				// Tray messages are shown only when the notification setting equals "S", ignoring
				// case.
				if(sistema != null && sistema.getNotificacao().equalsIgnoreCase("S")){ // Verifica se o usuário quer receber notificações para novos arquivos
					Principal.getTrayIcon().displayMessage(labelNovaPublicacao.getText(), "Clique aqui para visualizar", TrayIcon.MessageType.INFO);
					// The extra alert is checked only inside the notification branch. Calling
					// run() directly runs the thread's body on the current thread, so verifica
					// waits for it to finish.
					if(sistema.getAvisoTorradeira().equalsIgnoreCase("S"))
						Principal.thread.run();	// Executa o aviso de torradeira
				}
			}
			else if(auxAdvogado.getQtdArquivos() > 0){ // Verifica se não baixou algum arquivo, e informa para baixar
				// Singular forms are used only when the count is exactly 1, for example 1 gives
				// "arquivo" and "baixado".
				String pluralArquivo = (auxAdvogado.getQtdArquivos() > 1) ? "arquivos" : "arquivo";
				String pluralNaoBaixado = (auxAdvogado.getQtdArquivos() > 1) ? "baixados" : "baixado";
				// HTML lets the count appear in bold red and the text wrap onto two centred lines.
				labelNovaPublicacao.setText("<html><center>Você tem <font color='red'><b>"+auxAdvogado.getQtdArquivos()+"</b></font> "+pluralArquivo+"<br>não "+pluralNaoBaixado+"</center></html>");	
				if(sistema != null && sistema.getNotificacao().equalsIgnoreCase("S")){ // Verifica se o usuário quer receber notificações para novos arquivos
					String msgTray = "Você tem "+auxAdvogado.getQtdArquivos()+" "+pluralArquivo+" não "+pluralNaoBaixado;
					Principal.getTrayIcon().displayMessage(msgTray, "Clique aqui para visualizar", TrayIcon.MessageType.INFO);
				}
			}else{
				// setInformacoes, called below, sets this icon's state again from the new
				// snapshot.
				labelNovaPublicacao.setText("Nenhum arquivo novo");
				iconeArquivosNaoLidos.setEnabled(false);
			}			
			// The snapshot is replaced before the labels are refreshed, so setInformacoes reads
			// the new counts and the next check compares against this fetch.
			advogado = auxAdvogado;
			setInformacoes(); // Após mudar o advogado, o label contendo o número de acontecimentos tem que mudar respectivamente.
		}		
	}
	/*
	 * Define os icones e as informações de cada um dos ítens
	 */
	private static void setInformacoes(){
		// Needs a non-null advogado; the constructor guards the call and verifica always assigns
		// one first. Each of the four counts follows one rule: above zero shows the number in red
		// and enables the icon, otherwise a grey "0" and a disabled icon. The enabled state
		// decides what a click does in setAcoes.
		setIcones();
		if(advogado.getQtdArquivos() > 0){ // Caso existam arquivos não lidos, o icone é habilitado, caso contrário, é desabilitado
			labelArquivosNaoLidos.setForeground(Color.RED);
			iconeArquivosNaoLidos.setToolTipText("Arquivos não baixados, clique para ver");
			iconeArquivosNaoLidos.setEnabled(true);
			labelArquivosNaoLidos.setText(String.valueOf(advogado.getQtdArquivos()));
		}else{
			labelArquivosNaoLidos.setForeground(Color.LIGHT_GRAY);
			iconeArquivosNaoLidos.setEnabled(false);
			iconeArquivosNaoLidos.setToolTipText("Nenhum arquivo novo");
			labelArquivosNaoLidos.setText("0");
		}
		
		if(advogado.getAvisosInformacoes() > 0){ //Verifica se existem avisos a serem lidos.
			labelAvisos.setForeground(Color.RED);
			iconeAvisos.setEnabled(true);
			labelAvisos.setText(String.valueOf(advogado.getAvisosInformacoes()));
			iconeAvisos.setToolTipText("Avisos");
		}else{
			iconeAvisos.setEnabled(false);
			labelAvisos.setForeground(Color.LIGHT_GRAY);
			labelAvisos.setText("0");
			iconeAvisos.setToolTipText("Nenhum Aviso Novo");
		}
		
		if(advogado.getBoletosVencidos() > 0){ // Caso existam boletos para serem pagos, o icone é habilitado, caso contrário, é desabilitado
			labelBoletos.setForeground(Color.RED);
			iconeBoletos.setToolTipText("Boletos em Aberto, clique para ver");
			iconeBoletos.setEnabled(true);
			labelBoletos.setText(String.valueOf(advogado.getBoletosVencidos()));
		}else{
			iconeBoletos.setEnabled(false);
			labelBoletos.setForeground(Color.LIGHT_GRAY);
			labelBoletos.setText("0");
			iconeBoletos.setToolTipText("Nenhum Boleto em Aberto");
		}
		
		if(advogado.getMovimentosNaoVisualizados() > 0){// Caso existam movimentações para ser lidas, o icone é habilitado, caso contrário, é desabilitado
			labelMovimentacoes.setForeground(Color.RED);
			iconeMovimentacoes.setEnabled(true);
			labelMovimentacoes.setText(String.valueOf(advogado.getMovimentosNaoVisualizados()));
			iconeMovimentacoes.setToolTipText("Movimentações, clique para ver");
		}else{
			labelMovimentacoes.setForeground(Color.LIGHT_GRAY);
			iconeMovimentacoes.setEnabled(false);
			labelMovimentacoes.setText("0");
			iconeMovimentacoes.setToolTipText("Nenhuma Movimentação Nova");
		}
		

		
		// Alignment and hand cursors are applied again on every refresh; they do not depend on the
		// counts.
		iconeArquivosNaoLidos.setHorizontalAlignment(SwingConstants.CENTER);
		iconeArquivosNaoLidos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		
		
		iconeMovimentacoes.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		iconeAvisos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		iconeBoletos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
 	}
	/*
	 * Finaliza o timer do sistema
	 */
	public static void stopTimer(){
		// Stopping this panel's timer also stops the PainelAssistentePublicacoes timer when one
		// exists.
		if(PainelAssistentePublicacoes.timer != null){
			PainelAssistentePublicacoes.stopTimer(); // Finaliza o timer do painelAssistentePublicacoes
		}	
		// Cancelling and clearing both references lets startTimer build new ones; when nothing is
		// scheduled, only the flag is reset.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		inicieiTimer = false;
		
	}
	/*
	 * Inicia o timer , para fazer uma verificação em um tempo a ser definido pelo usuário.
	 */
	public static void startTimer() {
		// Stopping first ensures this class never runs two schedules at once, and it also stops
		// the other panel's timer.
		stopTimer();
		// A new Timer is needed every time because a cancelled java.util.Timer cannot schedule
		// again.
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// Exceptions are caught inside run because an uncaught one would end the Timer
				// thread and stop all later checks.
				try {
					verifica(); // verifica novos arquivos
					inicieiTimer = true;					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// The first check runs after 500 ms and then repeats every tempoExecucao minutes; a value
		// of 0 or below makes schedule throw IllegalArgumentException, since the period must be
		// positive.
		timer.schedule(timerTask, 500, tempoExecucao * 60000);
	}
	/*
	 * Ações dos icones / botões
	 */
	private void setAcoes(){
		
		
		// The manual check runs verifica on the Swing event thread, so the panel waits for the
		// network request to finish.
		botaoVerificar.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evento){
				try {
					verifica();
				} catch (Exception e) { e.printStackTrace(); }
			}
		});
		
		botaoVerArquivos.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evento){				
				Funcoes.openWebpage(urlConsultaArquivos); // Abre a url da tela de arquivos no Browser
			}
		});
		
		// The address is built at click time from parametrosCarregados plus "|movimentacoes", so
		// it uses whatever key the constructor stored.
		MouseListener eventoIconeMovimentacoes = new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				String url = "http://www.portal-juridico.example/index_assistente.php?keyExp="+Funcoes.encript(parametrosCarregados+"|movimentacoes");
				// An enabled icon (count above zero) opens the page at once; a disabled one asks
				// first through opcaoIcones.
				if(iconeMovimentacoes.isEnabled()){					
					Funcoes.openWebpage(url);
				}else{
					opcaoIcones("Deseja ver suas Movimentações?",url);
				}
			}
		};
		
		MouseListener eventoIconeArquivosNaoLidos = new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				String url = "http://www.portal-juridico.example/index_assistente.php?keyExp="+Funcoes.encript(parametrosCarregados+"|"+verArquivos);
				if(iconeArquivosNaoLidos.isEnabled()){
					Funcoes.openWebpage(url);
				}else{
					opcaoIcones("Deseja ver seus Arquivos?",url);
				}
			}
		};
		
		// Unlike the other icons, a disabled notices icon does nothing when clicked.
		MouseListener eventoIconeAvisos = new MouseAdapter(){ // avisos
			@Override
			public void mouseClicked(MouseEvent e) {
				if(iconeAvisos.isEnabled()){
					String url = "http://www.portal-juridico.example/index_assistente.php?keyExp="+Funcoes.encript(parametrosCarregados+"|avisos");
					// Notices are fetched as UTF-8 and parsed into a list before any window is
					// opened.
					ArrayList<Aviso> listaAvisos = Aviso.getAvisos(Funcoes.sendGet(url,"UTF-8"));
					// Only one notices window is kept in Principal.janelaAvisos; if it already
					// exists, it gets focus instead, and the list just fetched is not used.
					if(Principal.janelaAvisos == null){
						Principal.janelaAvisos = new Avisos(listaAvisos);
						Principal.janelaAvisos.setVisible(true);
					}else{
						Principal.janelaAvisos.requestFocus();
					}
				}
				
			}
		};
		
		MouseListener eventoIconeBoletos = new MouseAdapter() {			
			@Override
			public void mouseClicked(MouseEvent e) {
				String url = "http://www.portal-juridico.example/index_assistente.php?keyExp="+Funcoes.encript(parametrosCarregados+"|boletos");
				if(iconeBoletos.isEnabled()){					
					Funcoes.openWebpage(url);
				}else{
					opcaoIcones("Deseja ver seus Boletos?",url);
				}				
			}
		};
		
		// The icon labels are static and shared, so listeners are added only when the files icon
		// has none; this keeps a second panel from adding duplicate handlers to all four icons.
		if(iconeArquivosNaoLidos.getMouseListeners().length == 0){
			iconeArquivosNaoLidos.addMouseListener(eventoIconeArquivosNaoLidos);
			iconeAvisos.addMouseListener(eventoIconeAvisos);
			iconeBoletos.addMouseListener(eventoIconeBoletos);
			iconeMovimentacoes.addMouseListener(eventoIconeMovimentacoes);
		}
	}
	/*
	 * Define os icones para as aplicações caso exista acontecimentos novos ou não
	 */
	private static void setIcones(){
		// Each icon is first set to a default image and then chosen by count: the hover image when
		// the count is above zero, the plain one otherwise. The files icon always gets the same
		// image.
		iconeArquivosNaoLidos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/_document.png")));
		iconeMovimentacoes.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-movimentacoes-hover.png")));
		iconeBoletos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-boletos-hover.png")));
		iconeAvisos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-avisos-hover.png")));
		iconeArquivosNaoLidos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/_document.png")));
		if(advogado.getMovimentosNaoVisualizados() > 0){
			iconeMovimentacoes.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-movimentacoes-hover.png")));
		}else{
			iconeMovimentacoes.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-movimentacoes.png")));
		}
		if(advogado.getBoletosVencidos() > 0)
			iconeBoletos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-boletos-hover.png")));
		else
			iconeBoletos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-boletos.png")));
		if(advogado.getAvisosInformacoes() > 0)
			iconeAvisos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-avisos-hover.png")));
		else
			iconeAvisos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/ferramenta-avisos.png")));
	}
	
	/**
	 * The hour comes from the clock, and the three ranges cover 0 to 23: 5–11 gives "Bom dia",
	 * 12–17 "Boa tarde", 18 and later or before 5 "Boa noite". For example, 17 gives tarde and 18
	 * gives noite.
	 */
	private static void setSaudacao(int hora){
		if(hora >= 5 && hora < 12){
			labelSaudacao.setText("Bom dia, ");
		}
		else if(hora >=12 && hora <= 17){
			labelSaudacao.setText("Boa tarde, ");
		}else if(hora >= 18 || hora < 5){
			labelSaudacao.setText("Boa noite, ");
		}
		labelSaudacao.setFont(new Font("Tahoma", Font.BOLD, 11));
		
	}
	
	/**
	 * Fonts, alignments, icons and cursors are set before the GroupLayout is built, since the
	 * preferred sizes of unsized components depend on them.
	 */
	private void setLayout(){
		botaoVerArquivos.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/email_open.png")));		
		botaoVerificar.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/arrow_refresh.png")));		
		labelArquivosNaoLidos.setHorizontalAlignment(SwingConstants.CENTER);
		labelArquivosNaoLidos.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelAvisos.setHorizontalAlignment(SwingConstants.CENTER);
		labelAvisos.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelBoletos.setHorizontalAlignment(SwingConstants.CENTER);
		labelBoletos.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelMovimentacoes.setHorizontalAlignment(SwingConstants.CENTER);
		labelMovimentacoes.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelInformacoes.setFont(new Font("Tahoma", Font.BOLD, 12));
		labelNomeAdv.setFont(new Font("Tahoma", Font.BOLD, 11));
		iconeArquivosNaoLidos.setFont(new Font("Tahoma", Font.PLAIN, 12));
		iconeBoletos.setFont(new Font("Tahoma", Font.PLAIN, 12));
		iconeAvisos.setHorizontalAlignment(SwingConstants.CENTER);
		labelHora.setHorizontalAlignment(SwingConstants.RIGHT);
		labelNovaPublicacao.setHorizontalAlignment(SwingConstants.CENTER);
		labelPOL.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/novo-logo-pol.png")));
		labelPOL.setHorizontalAlignment(SwingConstants.LEFT);
		labelIconePOL.setIcon(new ImageIcon(PainelAssistenteEmpresarial.class.getResource("/img/png_32_icon.png")));
		botaoVerificar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		botaoVerArquivos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		
		// Fixed-pixel layout, from top to bottom: logo, separator, greeting with the name below
		// it, new-file message, separator, title and clock, four icons, their counts, then the two
		// buttons.
		GroupLayout groupLayout = new GroupLayout(this);
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(22)
					.addComponent(labelIconePOL, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
					.addGap(9)
					.addComponent(labelPOL, GroupLayout.PREFERRED_SIZE, 284, GroupLayout.PREFERRED_SIZE))
				.addComponent(separadorUm, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(12)
							.addComponent(labelNomeAdv, GroupLayout.PREFERRED_SIZE, 308, GroupLayout.PREFERRED_SIZE))
						.addComponent(labelSaudacao, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addComponent(labelNovaPublicacao, GroupLayout.PREFERRED_SIZE, 336, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(6)
					.addComponent(separadorDois, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(22)
					.addComponent(labelInformacoes, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
					.addGap(90)
					.addComponent(labelHora, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(30)
					.addComponent(iconeArquivosNaoLidos, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
					.addGap(55)
					.addComponent(iconeAvisos)
					.addGap(55)
					.addComponent(iconeMovimentacoes)
					.addGap(55)
					.addComponent(iconeBoletos))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(14)
					.addComponent(labelArquivosNaoLidos, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
					.addGap(26)
					.addComponent(labelAvisos, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
					.addGap(29)
					.addComponent(labelMovimentacoes, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
					.addGap(29)
					.addComponent(labelBoletos, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addComponent(botaoVerArquivos, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
					.addGap(110)
					.addComponent(botaoVerificar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
		);
		// In the vertical group the name label starts 17 px lower than the greeting in the same
		// parallel group, which places it under the greeting.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(1)
							.addComponent(labelIconePOL, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
						.addComponent(labelPOL, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
					.addGap(7)
					.addComponent(separadorUm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(4)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(17)
							.addComponent(labelNomeAdv, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
						.addComponent(labelSaudacao, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
					.addGap(23)
					.addComponent(labelNovaPublicacao, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
					.addGap(7)
					.addComponent(separadorDois, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(11)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(labelInformacoes)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(1)
							.addComponent(labelHora, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)))
					.addGap(18)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(iconeArquivosNaoLidos)
						.addComponent(iconeAvisos, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
						.addComponent(iconeMovimentacoes, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
						.addComponent(iconeBoletos, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(1)
							.addComponent(labelArquivosNaoLidos, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
						.addComponent(labelAvisos, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelMovimentacoes, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelBoletos, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
					.addGap(16)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(botaoVerArquivos)
						.addComponent(botaoVerificar))
					)
		);
		// The layout is installed only after both axes are defined; GroupLayout requires every
		// component on both axes.
		setLayout(groupLayout);
	}
	/*
	 * Pergunta ao usuario se ele quer abrir o link no Browser.
	 */
	private void opcaoIcones(String mensagem, String link){
		// "Sim" is at index 0, which equals JOptionPane.YES_OPTION, so only that choice opens the
		// link; "Não" or closing the dialog (CLOSED_OPTION, -1) does nothing.
		Object[] opcoes = { "Sim", "Não" };
		int opcao = JOptionPane.showOptionDialog(Login.principal, mensagem, "Assistente Digital",
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
		if(opcao == JOptionPane.YES_OPTION){
			Funcoes.openWebpage(link);
		}
		
	}
}
