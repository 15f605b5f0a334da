/*
 * Shows one user's notice counts in a Swing panel and refreshes them on a repeating timer. The
 * constructor loads the stored user and system settings, builds the query URLs from the user's
 * fields through Funcoes.encript, fetches an Advogado from the XML reply and starts the timer.
 * Each run of verifica fetches again and compares the new Advogado with the one held in the static
 * field to choose the status message and tray balloon. It then stores the new one and repaints the
 * five counters through setInformacoes and setIcones. Nearly all state is static, so every
 * instance and the timer thread share the same labels, settings and last result.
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
 * Must be constructed before verifica or startTimer are used, because the constructor fills
 * usuario, urlConsulta, clock and parametrosCarregados, which they read.
 */
public class PainelAssistentePublicacoes extends JPanel {
	
	private static final long serialVersionUID = 1L;
	
	// Controles do timer
	public static int tempoExecucao = 30; //em minutos
	/**
	 * Replaced by startTimer and cleared by stopTimer; startTimer always stops the previous Timer
	 * first, so at most one Timer of this class is live.
	 */
	public static Timer timer = null;
	/**
	 * Held apart from the Timer so stopTimer can cancel the task itself as well.
	 */
	public static TimerTask timerTask = null;
	// Botoes
	private JButton botaoVerificar = new JButton("Verificar");
	/**
	 * Opens urlConsultaCaixa in the browser; the Verificar button above runs verifica on demand.
	 */
	private JButton botaoVerCaixa = new JButton("Ver Caixa");
	
	// Controles
	public static boolean inicieiTimer = false;
	/**
	 * Status line written by verifica: new arrivals, the unread count, or the no-news text; it
	 * accepts HTML for the red, centred variant.
	 */
	private static JLabel labelNovaPublicacao = new JLabel(""); 
	/**
	 * Result of the last successful query; verifica compares the next fetch against it before
	 * replacing it, so it is the baseline for counting new items.
	 */
	public static Advogado advogado = null;
	/**
	 * May stay null when the settings store has nothing even after the settings panel runs;
	 * verifica then skips tray notices and the constructor falls back to 30 minutes.
	 */
	public static ConfigSistema sistema = null; 
	/**
	 * Checked by Funcoes.checaLogin on each verifica; its getOab, getUf and getSenha values form
	 * every query key.
	 */
	public static ConfigUsuario usuario = null; 
	/**
	 * Logo label; its icon is set in setLayout and again on every setIcones.
	 */
	private static JLabel labelPOL = new JLabel("");
	private JLabel labelHora = new JLabel("");
	private JLabel labelNomeAdv = new JLabel("");
	/**
	 * Query URL for the plain counts, fixed at construction and reused by each verifica.
	 */
	public static String urlConsulta = "";
	/**
	 * Key suffix asking for the inbox view, shared by the Ver Caixa button and the
	 * unread-publications icon.
	 */
	public static String verCaixa = "verCaixa";
	/**
	 * Built once in the constructor; it encodes the same key that the unread-publications icon
	 * rebuilds at click time.
	 */
	public static String urlConsultaCaixa;
	
	// Separadores
	private static JSeparator separadorUm = new JSeparator();
	private static JSeparator separadorDois = new JSeparator();
	
	// Labels
	private static JLabel labelSaudacao = new JLabel("");
	
	// Relogio
	private static LabelClock clock;
	
	// Icones
	private static JLabel labelInformacoes = new JLabel("Informações");
	private static JLabel iconePublicacoesNaoLidas = new JLabel("");
	private static JLabel iconeIntimacoesEletronicas = new JLabel("");
	private static JLabel iconeAvisos = new JLabel("");
	private static JLabel iconeMovimentacoes = new JLabel("");
	private static JLabel iconeBoletos = new JLabel("");
	
	// Numeros dos icones
	private static JLabel labelPublicacoesNaoLidas = new JLabel("");
	private static JLabel labelIntimacoesEletronicas = new JLabel("");
	private static JLabel labelAvisos = new JLabel("");
	private static JLabel labelBoletos = new JLabel("");
	private static JLabel labelMovimentacoes = new JLabel("");
	/**
	 * The joined user fields without a suffix; each icon listener appends its own |suffix before
	 * encoding, so the icons use whatever the last constructor stored here.
	 */
	private static String parametrosCarregados = "";

	/**
	 * Order matters: settings and user load before the URLs are built, the first fetch runs before
	 * the timer starts, and the counters are painted only when advogado is not null.
	 */
	public PainelAssistentePublicacoes() {
		// Obtem usuario
		final ConfigUsuarioController configUsuarioController = new ConfigUsuarioController();
		
		// Obtem configuração
		final ConfigSistemaController configSistemaController = new ConfigSistemaController();
		
		// Constroi relogio
		clock = new LabelClock(labelHora, "dd/MM/yyyy HH:mm:ss", 1000);
		
		// Any failure from the stores, the fetch, the XML parse or a non-numeric interval lands in
		// the catch below and skips the rest of this block, including startTimer.
		try {
			// Obtem usuario cadastrado
			usuario = configUsuarioController.mostraDados();
			
			// Obtem configurações do sistema
			sistema = configSistemaController.mostraDados();
			
			// se não existir configuração do sistema cria
			if (sistema == null) {
				// Constructing the settings panel is relied on to create the system settings
				// record before it is read again; if the read still yields null, the interval
				// falls back to 30 below.
				new PainelConfiguracoesSistema();
				sistema = configSistemaController.mostraDados();
			}
			
			// Parametros da url da bandeja			
			String parametrosUrlTray = usuario.getOab()+"|"+
					   			   	   usuario.getUf()+"|"+
					   			   	   usuario.getSenha()+"|"+
					   			   	   verCaixa;
			// The tray key is the same three fields plus the verCaixa suffix, for example
			// a|b|c|verCaixa, encoded as one parameter.
			urlConsultaCaixa = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametrosUrlTray);
						
			// Monta parametros da url
			String parametros = usuario.getOab()+"|"+
					   			usuario.getUf()+"|"+
					   			usuario.getSenha();
			
			// Kept before encoding so the icon listeners can append their own suffix and encode
			// the whole string.
			parametrosCarregados = parametros;
			
			// Monta url de consulta
			urlConsulta = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametros);
			
			// Obtem xml do webservice
			advogado = Advogado.getDadosAdvogadoXml(Funcoes.sendGet(urlConsulta, "ISO-8859-1"));
			
			// Obtem de quanto em quanto tempo verificar
			tempoExecucao = sistema != null ? Integer.valueOf(sistema.getTempo()) : 30;
			// Restarts the schedule with the interval just read; the first timer run, 500 ms
			// later, calls verifica and fetches again.
			startTimer();
			
			// Monta label mostrando o nome do cliente
			String nomeCliente = "<html>"+advogado.getAdvNome()+" (OAB: "+advogado.getAdvOabAlias()+")</html>";
			// Wrapped in html so a long name wraps inside the label's 308-pixel width.
			labelNomeAdv.setText(nomeCliente);
			
		} catch (Exception e) {			
			// Shows the exception text over the main window; the panel is still laid out below,
			// just without a name and, when advogado stayed null, without counts.
			JOptionPane.showMessageDialog(Login.principal, e.toString());
			e.printStackTrace();
		}
		
		// Define tamanho do painel
		this.setSize(new Dimension(350, 340));
		// Layout and listeners are set whether or not loading failed, so the buttons are still
		// present after an error.
		setLayout();
		setAcoes();
		// sem os dados do advogado (erro ja mostrado) o painel fica sem as quantidades
		if(advogado != null) {
			// setInformacoes dereferences advogado for every counter, so it can run only after a
			// query has succeeded; verifica fills it in later.
			setInformacoes();
		}
	}

	/**
	 * Rotina basica de verificação
	 */
	public static void verifica() {
				
		// Nothing changes unless checaLogin accepts the stored user; the counts and message then
		// stay as they were.
		if(Funcoes.checaLogin(usuario)) {
		
			// The greeting is recomputed from the clock's current hour on each check, not once at
			// construction.
			setSaudacao(clock.getHora()); // atualiza a saudação da pessoa 
			
			// With no tray icon registered, the loading splash is shown for 2000 ms over the main
			// panel.
			if(SystemTray.getSystemTray().getTrayIcons().length == 0){
				new SplashWindows((PainelAssistenteEmpresarial.class.getResource("/img/carregando.gif")), 2000, Principal.painelAssistente);			  
			}
			
			// Obtem advogado
			Advogado auxAdvogado = Advogado.getDadosAdvogadoXml(Funcoes.sendGet(urlConsulta, "ISO-8859-1"));
			// primeira consulta que deu certo: nao ha com o que comparar
			if(advogado == null) {
				// First successful query after a failed start: both objects are the same, so
				// totalNovas is 0 and the unread branch runs.
				advogado = auxAdvogado;
			}
			
			// Calcula quantas publicações fisicas novas
			int totalNovas = (auxAdvogado.getTotalFisico() - advogado.getTotalFisico());
			// Taken from the fresh result, so it is the server's current unread count, not the
			// change since the last run.
			int totalNaoVisualizadas = auxAdvogado.getTotalDeIntimacoesNaoVisualizadas();
				
			// Se mais publicações que a consulta anterior
			if(auxAdvogado.getTotalFisico() > advogado.getTotalFisico()) {
											
				// Singular only for exactly one: 3 gives "Você tem 3 novas intimações", 1 gives
				// "Você tem 1 nova intimação".
				String plural = (totalNovas > 1) ? "novas intimações" : "nova intimação";
			
				labelNovaPublicacao.setText("Você tem "+totalNovas+" "+plural);
				
				// Tray balloons need the notification setting equal to S, in any case; with
				// sistema null only the label changes.
				if(sistema != null && sistema.getNotificacao().equalsIgnoreCase("S")) {					
					Principal.getTrayIcon().displayMessage(labelNovaPublicacao.getText(), "Clique aqui para visualizar", TrayIcon.MessageType.INFO);
					
					// This extra step sits inside the notification branch, so it runs only when
					// both settings are S.
					if(sistema.getAvisoTorradeira().equalsIgnoreCase("S")) {
						Principal.thread.run();
					}
				}
			// Se não
			} else {
				
				// Same plural rule: 1 gives intimação/visualizada, 2 or more gives
				// intimações/visualizadas; they are used only when the count is above 0.
				String pluralPub = (totalNaoVisualizadas > 1) ? "intimações" : "intimação";
				String pluralVisu = (totalNaoVisualizadas > 1) ? "visualizadas" : "visualizada";
										
				// Se existir intimações não visualizadas 
				if(totalNaoVisualizadas > 0) {
					
					// setInformacoes below calls setIcones, which sets this icon again from
					// getNaoVisualizadasFisico.
					iconePublicacoesNaoLidas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-publicacoes-hover.png")));
					
					labelNovaPublicacao.setText("<html><center>Você tem <font color='red'><b>"+totalNaoVisualizadas+"</b></font> "+pluralPub+"<br>não "+pluralVisu+"</center></html>");
					
					// Unlike the new-arrivals branch, this balloon never runs the extra step, and
					// it repeats on every check while the unread count stays above 0.
					if(sistema != null && sistema.getNotificacao().equalsIgnoreCase("S")) {
						String msgTray = "Você tem "+totalNaoVisualizadas+" "+pluralPub+" não "+pluralVisu;
						
						Principal.getTrayIcon().displayMessage(msgTray, "Clique aqui para visualizar", TrayIcon.MessageType.INFO);						
					}
				} else {
					// Reached when nothing new arrived and the server reports no unread items.
					labelNovaPublicacao.setText("Nenhuma intimação nova");
					iconePublicacoesNaoLidas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-publicacoes.png")));
				}			
			}		
			
			// The baseline moves only here, so the next run counts new items against this fetch; a
			// run that throws earlier keeps the old baseline.
			advogado = auxAdvogado;
			// Counters and icons are repainted from the new result on every successful check.
			setInformacoes();
		}
	}

	/**
	 * Coloca informações no painel
	 */
	private static void setInformacoes() {
		
		// Icons are set first, then the enabled flags below are applied to the same labels.
		setIcones();
		
		// All five counters follow one rule: above 0 the number is shown in red, the icon is
		// enabled and given a click hint; otherwise a grey 0 is shown and the icon is disabled,
		// which makes a click ask before opening.
		if(advogado.getNaoVisualizadasFisico() > 0) {
			labelPublicacoesNaoLidas.setForeground(Color.RED);
			iconePublicacoesNaoLidas.setToolTipText("Intimações não lidas, clique para ver");	
			iconePublicacoesNaoLidas.setEnabled(true);
			labelPublicacoesNaoLidas.setText(String.valueOf(advogado.getNaoVisualizadasFisico()));
		} else {										
			iconePublicacoesNaoLidas.setEnabled(false);
			labelPublicacoesNaoLidas.setForeground(Color.LIGHT_GRAY);
			labelPublicacoesNaoLidas.setText("0");
			iconePublicacoesNaoLidas.setToolTipText("Nenhuma Intimação Nova");			
		}
		
		if(advogado.getAvisosInformacoes() > 0) {
			labelAvisos.setForeground(Color.RED);
			iconeAvisos.setEnabled(true);
			labelAvisos.setText(String.valueOf(advogado.getAvisosInformacoes()));
			iconeAvisos.setToolTipText("Avisos");
		} else {
			iconeAvisos.setEnabled(false);
			labelAvisos.setForeground(Color.LIGHT_GRAY);
			labelAvisos.setText("0");
			iconeAvisos.setToolTipText("Nenhum Aviso Novo");
		}	
		
		if( advogado.getBoletosVencidos() > 0) {
			labelBoletos.setForeground(Color.RED);
			iconeBoletos.setToolTipText("Boletos em Aberto, clique para ver");
			iconeBoletos.setEnabled(true);
			labelBoletos.setText(String.valueOf(advogado.getBoletosVencidos()));			
		} else {
			iconeBoletos.setEnabled(false);
			labelBoletos.setForeground(Color.LIGHT_GRAY);
			labelBoletos.setText("0");
			iconeBoletos.setToolTipText("Nenhum Boleto em Aberto");
		}

		if(advogado.getNaoVisualizadasEletronico() > 0) {
			labelIntimacoesEletronicas.setForeground(Color.RED);
			iconeIntimacoesEletronicas.setToolTipText("Intimações Eletrônicas, clique para ver");
			iconeIntimacoesEletronicas.setEnabled(true);
			labelIntimacoesEletronicas.setText(String.valueOf(advogado.getNaoVisualizadasEletronico()));			
		} else {
			labelIntimacoesEletronicas.setForeground(Color.LIGHT_GRAY);
			iconeIntimacoesEletronicas.setEnabled(false);
			labelIntimacoesEletronicas.setText("0");
			iconeIntimacoesEletronicas.setToolTipText("Nenhuma Intimação Eletronica Nova");
		}
		
		if(advogado.getMovimentosNaoVisualizados() > 0) {
			labelMovimentacoes.setForeground(Color.RED);
			iconeMovimentacoes.setEnabled(true);
			labelMovimentacoes.setText(String.valueOf(advogado.getMovimentosNaoVisualizados()));
			iconeMovimentacoes.setToolTipText("Movimentações, clique para ver");			
		} else {
			labelMovimentacoes.setForeground(Color.LIGHT_GRAY);
			iconeMovimentacoes.setEnabled(false);
			labelMovimentacoes.setText("0");
			iconeMovimentacoes.setToolTipText("Nenhuma Movimentação Nova");
		}	
	}
	
	/**
	 * Para o timer de verficação
	 */
	public static void stopTimer() {
		// Also stops PainelAssistenteEmpresarial's timer when it has one, so starting this panel's
		// checks halts that panel's checks too.
		if(PainelAssistenteEmpresarial.timer != null) { 
			PainelAssistenteEmpresarial.stopTimer();
		} 
		
		// cancel discards pending runs; setting the field to null lets startTimer and the next
		// stopTimer see that nothing is scheduled.
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		
		if(timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}				
		
		// Cleared here; it is set again only after a timer run of verifica returns without an
		// exception.
		inicieiTimer = false;
	}
	
	/**
	 * Inicia timer de verificação
	 */
	public static void startTimer() {	 			
		// Stopping first keeps restarts from stacking Timers, each of which would run verifica on
		// its own thread.
		stopTimer();
		
		timer = new Timer();
		// Exceptions are caught inside run because an uncaught one would end the Timer's thread
		// and stop all later checks.
		timerTask = new TimerTask() {
			
			@Override
			public void run() {
				try {
					verifica();
					// Set after verifica, so it stays false if the run throws.
					inicieiTimer = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}
		};
		// First run after 500 ms, then every tempoExecucao minutes: 30 gives 1,800,000 ms. The
		// interval must be at least 1, since Timer rejects a period of 0 or less, and above 35791
		// minutes the int product overflows.
		timer.schedule(timerTask, 500, (tempoExecucao * 60000));		
	}
	
	/**
	 * Coloca as ações
	 */
	private void setAcoes() {
		
		// Ação do botao verificar
		this.botaoVerificar.addActionListener(new ActionListener() {			
			
			// Uses the same verifica as the timer, so a manual check also moves the baseline used
			// to count new items.
			public void actionPerformed(ActionEvent evento) {				
				try {
					verifica();
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
		});
		
		// Ação do botão ver caixa
		this.botaoVerCaixa.addActionListener(new ActionListener() {			
			
			// Opens the URL built at construction.
			public void actionPerformed(ActionEvent evento) {
				Funcoes.openWebpage(urlConsultaCaixa);
			}
		});		
		
		// Ação do icone de movimentações
		MouseListener eventoIconeMovimentacoes = new MouseAdapter() {
			
			 // An enabled icon opens the page at once; a disabled one (count 0) first asks through
			 // opcaoIcones.
			 public void mouseClicked(MouseEvent e) {

				 // Appends |movimentacoes to the stored fields, so a|b|c becomes
				 // a|b|c|movimentacoes before encoding.
				 String url = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametrosCarregados+"|movimentacoes");
				 
				 if(iconeMovimentacoes.isEnabled()) {
					 Funcoes.openWebpage(url);				 
				 } else {
					 opcaoIcones("Deseja ver suas Movimentações?", url);					
				 }
			}				
		};		
		
		// Ação do icone de publicacoes fisicas nao lidos
		MouseListener eventoIconePublicacoesNaoLidos = new MouseAdapter() {
			
			// Same pattern for unread publications with the verCaixa suffix, giving the same
			// target as the Ver Caixa button.
			public void mouseClicked(MouseEvent e) {
				
				 String url = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametrosCarregados+"|"+verCaixa);								 
				 
				 if(iconePublicacoesNaoLidas.isEnabled()) {
					 Funcoes.openWebpage(url);
				 } else {
					 opcaoIcones("Deseja ver suas Intimações?" , url);						 
				 }
			}				
		 };
	 
		 // Ação do icone de intimacoes eletronicas
		 MouseListener eventoIconePublicacoesEletronicas = new MouseAdapter() {
			 
			 public void mouseClicked(MouseEvent e) {				 
				 
				 String url = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametrosCarregados+"|publicacoesEletronicas");
				 
				 if(iconeIntimacoesEletronicas.isEnabled()) {
					 Funcoes.openWebpage(url);
				 } else {
					 opcaoIcones("Deseja ver suas Intimações Eletrônicas?" , url );						 
				 }					 
			 }				
		 };
	 
		 // Ação do icone de avisos
		 MouseListener eventoIconeAvisos = new MouseAdapter() {
			 
			 // Unlike the other icons, a click does nothing while this one is disabled, and when
			 // enabled it fetches the notice list itself instead of opening a browser.
			 public void mouseClicked(MouseEvent e) {
				 
				 if(iconeAvisos.isEnabled()) {
					 
					 String url = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametrosCarregados+"|avisos");
					 
					 // This reply is read as UTF-8, while the count query in verifica is read as
					 // ISO-8859-1.
					 ArrayList<Aviso> listaAvisos = Aviso.getAvisos(Funcoes.sendGet(url, "UTF-8"));
					 
					 // Only one notice window is kept in Principal.janelaAvisos; if it already
					 // exists it is only focused, and the list just fetched is not shown.
					 if(Principal.janelaAvisos == null) {
						 Principal.janelaAvisos = new Avisos(listaAvisos);
						 Principal.janelaAvisos.setVisible(true); 
					 } else {
						 Principal.janelaAvisos.requestFocus();
					 }
				 }					 
			}			
		 };
	 
		 // Ação do icone Boletos
		 MouseListener eventoIconeBoletos = new MouseAdapter() {									
			 
			 public void mouseClicked(MouseEvent e) {				 

				 String url = "http://www.publicacoes.example/index_assistente.php?key="+Funcoes.encript(parametrosCarregados+"|boletos");
				 
				 if(iconeBoletos.isEnabled()) {
					 Funcoes.openWebpage(url);
				 } else {					 
					 opcaoIcones("Deseja ver seus Boletos?", url);
				 }					 
			 }
		};
		
		// The icon labels are static and shared by every instance, so listeners are attached only
		// while the first icon has none; otherwise a second panel would make each click act twice.
		if(iconePublicacoesNaoLidas.getMouseListeners().length == 0) {
			iconePublicacoesNaoLidas.addMouseListener(eventoIconePublicacoesNaoLidos);	
			iconeAvisos.addMouseListener(eventoIconeAvisos);
			iconeBoletos.addMouseListener(eventoIconeBoletos);
			iconeMovimentacoes.addMouseListener(eventoIconeMovimentacoes);
			iconeIntimacoesEletronicas.addMouseListener(eventoIconePublicacoesEletronicas);
		}
		
	}
	
	/**
	 * Seta os icones conforme as quantidades do advogado
	 */
	private static void setIcones() {
		
		// All five start on the highlighted image, then each is set again below from its own
		// count.
		iconePublicacoesNaoLidas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-publicacoes-hover.png")));
		iconeIntimacoesEletronicas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-eletronicos-hover.png")));
		iconeMovimentacoes.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-movimentacoes-hover.png")));
		iconeBoletos.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-boletos-hover.png")));
		iconeAvisos.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-avisos-hover.png")));
		
		// A count above 0 gives the -hover image, otherwise the plain one; setInformacoes then
		// enables or disables the same label to match.
		if(advogado.getNaoVisualizadasFisico() > 0) {
			iconePublicacoesNaoLidas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-publicacoes-hover.png")));
		} else {
			iconePublicacoesNaoLidas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-publicacoes.png")));
		}
		
		if(advogado.getNaoVisualizadasEletronico() > 0) {
			iconeIntimacoesEletronicas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-eletronicos-hover.png")));
		} else {
			iconeIntimacoesEletronicas.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-eletronicos.png")));
		}
		
		if(advogado.getMovimentosNaoVisualizados() > 0) {
			iconeMovimentacoes.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-movimentacoes-hover.png")));
		} else {
			iconeMovimentacoes.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-movimentacoes.png")));
		}
		
		if(advogado.getBoletosVencidos() > 0) {
			iconeBoletos.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-boletos-hover.png")));
		} else {
			iconeBoletos.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-boletos.png")));
		}
		
		if(advogado.getAvisosInformacoes() > 0) {
			iconeAvisos.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-avisos-hover.png")));
		} else {
			iconeAvisos.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/ferramenta-avisos.png")));
		}

		// The logo is set again on every refresh, as well as in setLayout.
		labelPOL.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/novo-logo-pol.png")));		
	}
	
	/**
	 * Coloca saudação
	 * @param hora
	 */
	private static void setSaudacao(int hora) {
		
	    String tipoUsuario = "Dr(a). ";
		
		// Hours 5–11 give morning, 12–17 afternoon, and 18–23 or 0–4 evening, so every hour from 0
		// to 23 gets a greeting; e.g. 17 still gives Boa tarde and 18 gives Boa noite.
		if (hora >= 5 && hora < 12) {
			labelSaudacao.setText("Bom dia " + tipoUsuario);
		}
		else if (hora >= 12 && hora <= 17){
			labelSaudacao.setText("Boa tarde " + tipoUsuario);
		}
		else if (hora >= 18 || hora < 5) {
			labelSaudacao.setText("Boa noite " + tipoUsuario);
		}		
		
		// The font is reset on each call, overriding any font set elsewhere on this label.
		labelSaudacao.setFont(new Font("Tahoma", Font.BOLD, 11));
	}
	
	/**
	 * An instance field, unlike most labels here, so each panel has its own small icon beside the
	 * shared logo.
	 */
	private final JLabel labelIconePOL = new JLabel("");

	/**
	 * Seta layout
	 */
	private void setLayout() {
		
		// Button images come from the /img folder on the classpath, like every other icon in this
		// panel.
		botaoVerCaixa.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/email_open.png")));
		botaoVerificar.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/arrow_refresh.png")));		
		
		// Labels
		labelPublicacoesNaoLidas.setFont(new Font("Tahoma", Font.BOLD, 13));	
		labelAvisos.setHorizontalAlignment(SwingConstants.CENTER);
		labelAvisos.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelBoletos.setHorizontalAlignment(SwingConstants.CENTER);
		labelBoletos.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelIntimacoesEletronicas.setHorizontalAlignment(SwingConstants.CENTER);
		labelIntimacoesEletronicas.setFont(new Font("Tahoma", Font.BOLD, 13));
		labelMovimentacoes.setHorizontalAlignment(SwingConstants.CENTER);
		labelMovimentacoes.setFont(new Font("Tahoma", Font.BOLD, 13));		
		labelInformacoes.setFont(new Font("Tahoma", Font.BOLD, 12));
		labelNomeAdv.setFont(new Font("Tahoma", Font.BOLD, 11));		
		iconePublicacoesNaoLidas.setFont(new Font("Tahoma", Font.PLAIN, 12));
		iconeBoletos.setFont(new Font("Tahoma", Font.PLAIN, 12));		
		labelPublicacoesNaoLidas.setHorizontalAlignment(SwingConstants.CENTER);
		iconeAvisos.setHorizontalAlignment(SwingConstants.CENTER);
		labelHora.setHorizontalAlignment(SwingConstants.RIGHT);
		labelNovaPublicacao.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Left alignment keeps the logo next to the small icon placed 9 pixels to its left.
		labelPOL.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/novo-logo-pol.png")));
		labelPOL.setHorizontalAlignment(SwingConstants.LEFT);
		
		// Seta cursor
		botaoVerificar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));		
		botaoVerCaixa.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));	
		iconePublicacoesNaoLidas.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));		
		iconeIntimacoesEletronicas.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		iconeMovimentacoes.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		iconeAvisos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		iconeBoletos.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		
		labelIconePOL.setIcon(new ImageIcon(PainelAssistentePublicacoes.class.getResource("/img/png_32_icon.png")));
		
		// Fixed pixel gaps and widths place each count label under its icon; changing one width or
		// gap shifts every later item in that row.
		GroupLayout groupLayout = new GroupLayout(this);
		// Rows from top to bottom: logo, first separator, greeting with the name indented 12,
		// status line, second separator, title with the clock, the five icons 35 apart, their
		// counts, and the two buttons 110 apart.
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
						.addComponent(labelSaudacao, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(12)
							.addComponent(labelNomeAdv, GroupLayout.PREFERRED_SIZE, 308, GroupLayout.PREFERRED_SIZE))))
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
					.addComponent(iconePublicacoesNaoLidas)
					.addGap(35)
					.addComponent(iconeAvisos)
					.addGap(35)
					.addComponent(iconeMovimentacoes)
					.addGap(35)
					.addComponent(iconeIntimacoesEletronicas)
					.addGap(35)
					.addComponent(iconeBoletos))
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(13)
					.addComponent(labelPublicacoesNaoLidas, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
					.addGap(7)
					.addComponent(labelAvisos, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
					.addGap(9)
					.addComponent(labelMovimentacoes, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
					.addComponent(labelIntimacoesEletronicas, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
					.addGap(9)
					.addComponent(labelBoletos, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))				
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addComponent(botaoVerCaixa, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
					.addGap(110)
					.addComponent(botaoVerificar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
		);
		// The vertical order matches the horizontal rows; the name starts 17 pixels below the
		// greeting's top in one parallel group, so the two overlap instead of stacking.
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
						.addComponent(labelSaudacao, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(17)
							.addComponent(labelNomeAdv, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)))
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
						.addComponent(iconePublicacoesNaoLidas, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
						.addComponent(iconeAvisos, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
						.addComponent(iconeMovimentacoes, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
						.addComponent(iconeIntimacoesEletronicas, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
						.addComponent(iconeBoletos, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(labelPublicacoesNaoLidas, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelAvisos, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelMovimentacoes, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelIntimacoesEletronicas, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addComponent(labelBoletos, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
					.addGap(17)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(botaoVerCaixa)
						.addComponent(botaoVerificar)))
		);
		this.setLayout(groupLayout);
	}
	
	/**
	 * Abre url se for sim
	 * @param mensagem
	 * @param link
	 */
	private void opcaoIcones(final String mensagem, final String link) {
		
		// Two custom buttons, so the dialog returns the index of the one pressed.
		Object[] opcoes = { "Sim", "Não" };			
	
		// DEFAULT_OPTION with a custom options array makes the result 0 for Sim, 1 for Não and
		// CLOSED_OPTION (-1) when the window is closed.
		int opcao = JOptionPane.showOptionDialog(
				Login.principal, mensagem,
				"Assistente Digital", JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);

		// YES_OPTION is 0, the index of Sim, so only that button opens the link; Não or closing
		// the dialog does nothing.
		if (opcao == JOptionPane.YES_OPTION)
			Funcoes.openWebpage(link);						
	}
}
