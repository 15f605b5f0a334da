/*
 * Builds the main window with its top menu bar, plus a system-tray icon with a popup menu, and
 * switches the window content between the assistant panel and configuration panels. Menu entries
 * are `Menu` records whose class field names a panel in the `view` package, created by reflection;
 * "Home" and "Sair" are handled directly. Minimizing hides the window, adds the tray icon and
 * rebuilds the popup, and tray actions restore the window and remove the icon again. The static
 * fields are shared across views: `Sobre` clears `janelaSobre` when it closes. `run` slides the
 * window up from the bottom-right corner of the screen.
 */
package view;

import java.awt.CheckboxMenuItem;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.ToolTipManager;

import model.Links;
import model.Menu;

import util.Funcoes;
import util.Updater;

public class Principal extends JFrame implements WindowListener,Runnable {

	private static final long serialVersionUID = 1L;

	/**
	 * Static popup attached to the tray icon; `iconify` empties it before `montaMenuTray` refills
	 * it, so entries do not pile up across minimizes.
	 */
	public static PopupMenu sysMenu = new PopupMenu();

	private static TrayIcon trayIcon;

	/**
	 * Its item listener starts or stops the verification timer of whichever assistant panel
	 * matches the access type.
	 */
	public static CheckboxMenuItem checkBoxAutoVerificar = new CheckboxMenuItem("Auto Verificação");

	/**
	 * Created in the constructor with this frame as its `Runnable`, so starting it runs the
	 * slide-in animation in `run`.
	 */
	public static Thread thread;

	/**
	 * Home panel chosen once in the constructor; the Home menu and a left click on the tray icon
	 * reuse it instead of creating a new one.
	 */
	public static JPanel painelAssistente = null;

	public static Avisos janelaAvisos = null;

	/**
	 * Holds the open About dialog, or null when none is open; this keeps at most one instance, and
	 * the dialog's close button resets it.
	 */
	public static Sobre janelaSobre = null;

	public Principal() {
		InputStream img = getClass().getClassLoader().getResourceAsStream("img/png_32_icon.png");

		try {
			Image imgTitulo = ImageIO.read(img);
			img.close();
			// The tray icon is only created here; it is added to the system tray later, in
			// `iconify`.
			this.setTrayIcon(new TrayIcon(imgTitulo, ":: Assistente de Intimações ::", sysMenu));
			this.setIconImage(imgTitulo);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n" + e.toString());
			e.printStackTrace();
			// Exiting here means later calls such as `getTrayIcon().setImageAutoSize` never see a
			// null icon.
			System.exit(0);
		}

		// Scales the 32-pixel image to whatever size the platform's tray slot uses.
		this.getTrayIcon().setImageAutoSize(true);

		// The frame listens to its own events, so closing routes through the `sair` confirmation
		// and minimizing goes to the tray.
		this.addWindowListener(this);

		this.setTitle(":: Assistente de Intimações ::"); 
		this.setSize(new Dimension(360,400));

		JMenuBar menuBar = new JMenuBar();
		menuBar.setLayout(new FlowLayout());
		this.setJMenuBar(menuBar);

		// A zero delay makes the menu tooltips appear as soon as the pointer rests on a menu.
		ToolTipManager.sharedInstance().setInitialDelay(0);

		this.montaMenuPrincipal(menuBar);
		// Must run after the tray icon exists, because it attaches listeners through
		// `getTrayIcon()`.
		this.montaMenuTray();

		painelAssistente = (Login.acessoEmpresarial) ? new PainelAssistenteEmpresarial() : new PainelAssistentePublicacoes();

		this.mySetContentPane(painelAssistente);

		// Only builds the thread; `run` executes once something starts it.
		thread = new Thread(this);
		
	}

	public void mySetContentPane(JPanel panel) {

		// The panel is wrapped in a fresh container each time, so the previous content pane and
		// its panel are dropped. Example with a 360x400 frame, insets of 8 left, 8 right, 31 top
		// and 8 bottom, and a 300x300 panel: x = (360-300-16)/2 = 22 and y = (400-300-39)/2 = 30.
		JPanel container = new JPanel();

		/** Centraliza o painel dentro da area util da janela */
		int panelX =(this.getWidth()  - panel.getWidth()  - this.getInsets().left - this.getInsets().right) / 2;
		int panelY =(this.getHeight() - panel.getHeight() - this.getInsets().top  - this.getInsets().bottom) / 2;

		panel.setLocation(panelX, panelY);
		container.add(panel);

		/** Remove todos os paineis atualmente adicionados */
		super.getContentPane().removeAll();
		/** Adiciona o painel container como um ContentPane válido */
		super.setContentPane(container);
		/** Atualiza o ContentPane */
		super.getContentPane().revalidate();

	}


	/**
	 * Builds five top-level menus from name/class/icon records. A vertical separator goes after
	 * Home and another before Sair, so the bar reads Home | Usuário Sistema Mais | Sair. Every
	 * entry except Mais has no items and reacts to a click on the menu header itself.
	 */
	public void montaMenuPrincipal(JMenuBar menuBar) {
		ArrayList<Menu> listaMenus = new ArrayList<Menu>();

		listaMenus.add(new Menu("","Home","/img/home-icon.png"));
		listaMenus.add(new Menu("Usuário","PainelConfiguracoesUsuario","/img/user_edit.png"));
		listaMenus.add(new Menu("Sistema","PainelConfiguracoesSistema","/img/wrench.png"));
		listaMenus.add(new Menu("Mais","Mais","/img/add.png"));
		listaMenus.add(new Menu("","Sair","/img/door_out.png"));

		for (final Menu menuDoArray : listaMenus) {

			JMenu subMenu = new JMenu(menuDoArray.getNome());
			subMenu.setIcon(new ImageIcon(Principal.class.getResource(menuDoArray.getIcone())));

			if(menuDoArray.getClasse().equalsIgnoreCase("Sair")) {
				menuBar.add(new JSeparator(JSeparator.VERTICAL));
			}

			if(!menuDoArray.getNome().equalsIgnoreCase("Mais")) {
				if(menuDoArray.getClasse().equalsIgnoreCase("Home")) {
					subMenu.setToolTipText("Tela Inicial");	
				}else if(menuDoArray.getClasse().equalsIgnoreCase("Sair")) {
					subMenu.setToolTipText("Sair do Programa");		
				}

				subMenu.addMouseListener(new MouseAdapter() {

					@Override
					public void mouseClicked(MouseEvent mouseEvent) {

						JPanel painelDoMenu = new JPanel();

						try {

							// Sair and Home never reach reflection. Any other class value, for
							// example "PainelConfiguracoesUsuario", loads
							// `view.PainelConfiguracoesUsuario`. That class needs a public
							// no-argument constructor and must be a `JPanel`; otherwise the
							// exception is reported in a dialog and the content is left unchanged.
							switch(menuDoArray.getClasse()) {
							case "Sair":
								sair();
								return;
							case "Home":
								mySetContentPane(painelAssistente);
								return;
							}

							painelDoMenu = (JPanel) Class.forName("view." + menuDoArray.getClasse()).newInstance();					
							mySetContentPane(painelDoMenu);

						}catch (Exception e) {
							JOptionPane.showMessageDialog(Login.principal, "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n" + e.toString());
							e.printStackTrace();
						}
					}
				});

			}else {
				try {
					this.montaMenuMais(subMenu);
				}catch(Exception e) {
					JOptionPane.showMessageDialog(this, "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n" + e.toString());
					e.printStackTrace();
				}
			}

			menuBar.add(subMenu);

			if(menuDoArray.getClasse().equalsIgnoreCase("Home")) {
				menuBar.add(new JSeparator(JSeparator.VERTICAL));
			}
		}
	}

	
	
	/**
	 * Fetches the link list from the portal as ISO-8859-1 text, parses it with `Links.getLinks`
	 * and adds one browser-opening item per link, then fixed "Verificar Atualização" and "Sobre"
	 * items. Filling happens only while the menu is empty, although the request is sent on every
	 * call. Any exception, whether a network failure or a bad icon URL, shows the connection
	 * message and ends the program.
	 */
	public void montaMenuMais(JMenu menu) {
		
		try {
			ArrayList<Links> listaLinks = Links.getLinks(Funcoes.sendGet("http://www.portal-intimacoes.example/index.php?m=site&u=sc&a=Assistente&acao=doGetLinks","ISO-8859-1"));
		
			// Only its name is used, as the label of the update item.
			Links linkAtualizacao = new Links("Verificar Atualização", "", "Update", "");
	
			if(menu.getItemCount() == 0) {
				for (final Links linksDoArray : listaLinks) {
					JMenuItem subMenu = new JMenuItem(linksDoArray.getNome());
	
					if(!linksDoArray.getPathImagem().isEmpty()) {
						// The image path is treated as a full URL, so the icon is loaded from the
						// network; a malformed path throws and reaches the exit in the outer
						// catch.
						URL imgURL = new URL(linksDoArray.getPathImagem());
						subMenu.setIcon(new ImageIcon(imgURL));
					}
	
					subMenu.addActionListener(new ActionListener() {
	
						@Override
						public void actionPerformed(ActionEvent e) {
							Funcoes.openWebpage(linksDoArray.getLink());
						}
					});
	
					menu.add(subMenu);
				}
	
				JMenuItem subMenuAtualizacao = new JMenuItem(linkAtualizacao.getNome());
				subMenuAtualizacao.setIcon(new ImageIcon(Principal.class.getResource("/img/update.png")));
	
				subMenuAtualizacao.addActionListener(new ActionListener() {
	
					@Override
					public void actionPerformed(ActionEvent e) {
						// A false result from the updater is what triggers the "no update
						// available" message.
						if(!Updater.updater()) {
							JOptionPane.showMessageDialog(Login.principal, "Nenhuma atualização disponivel!");
						}
					}
				});
				menu.add(subMenuAtualizacao);
	
				Menu linkSobre = new Menu("Sobre","");
	
				JMenuItem subMenuSobre = new JMenuItem(linkSobre.getNome());
				subMenuSobre.setIcon(new ImageIcon(Principal.class.getResource("/img/about.png")));
	
				subMenuSobre.addActionListener(new ActionListener() {
	
					@Override
					public void actionPerformed(ActionEvent e) {
						// When the dialog is already open, it is focused instead of creating a
						// second one.
						if(janelaSobre == null) {
							janelaSobre = new Sobre();					
							janelaSobre.setVisible(true);
							janelaSobre.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
							janelaSobre.setLocationRelativeTo(Login.principal);
						} else {
							janelaSobre.requestFocus();
						}
					}
				});
				menu.add(subMenuSobre);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "É necessario uma conexão ativa com a internet para usar o programa.");
			e.printStackTrace();
			System.exit(0);
		}


	}

	/**
	 * Fills the AWT tray popup: the auto-check checkbox first, then five items, with separators
	 * after "Verificar Agora", after the box item and after "Sistema". This runs again on each
	 * `iconify` against the same static icon and checkbox, so their listeners are added only when
	 * none exist. Without that guard, each minimize would stack another listener and one click
	 * would act several times.
	 */
	public void montaMenuTray() {

		ArrayList<Menu> listaMenu = new ArrayList<Menu>();

		listaMenu.add(new Menu("Verificar Agora", ""));
		listaMenu.add(new Menu("Usuário","PainelConfiguracoesUsuario"));
		listaMenu.add(new Menu("Sistema","PainelConfiguracoesSistema"));
		listaMenu.add(new Menu("Ver Caixa", ""));
		listaMenu.add(new Menu("Sair", ""));

		sysMenu.add(checkBoxAutoVerificar);

		for (final Menu menuDoArray : listaMenu) {

			// The rename happens before the item is built, so the click switch and the separator
			// switch below both see "Ver Arquivos" for enterprise access.
			if(Login.acessoEmpresarial && menuDoArray.getNome().equalsIgnoreCase("Ver Caixa")) {
				menuDoArray.setNome("Ver Arquivos");
			}

			MenuItem subMenu = new MenuItem(menuDoArray.getNome());

			subMenu.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {

					JPanel painelDoMenu = new JPanel();

					try {

						// Matches on the display name. "Usuário" and "Sistema" fall through to
						// reflection, which opens that panel, restores the window and takes the
						// icon out of the tray.
						switch(menuDoArray.getNome()) {
						case "Sair":
							System.exit(0);
							return;
						case "Verificar Agora":
							if(Login.acessoEmpresarial) {
								PainelAssistenteEmpresarial.verifica();
							}else {
								PainelAssistentePublicacoes.verifica();
							}
							return;
						case "Ver Caixa":
							Funcoes.openWebpage(PainelAssistentePublicacoes.urlConsultaCaixa);
							return;
						case "Ver Arquivos":
							Funcoes.openWebpage(PainelAssistenteEmpresarial.urlConsultaArquivos);
							return;
						}

						painelDoMenu = (JPanel) Class.forName("view." + menuDoArray.getClasse()).newInstance();					
						mySetContentPane(painelDoMenu);	

						setVisible(true);
						setExtendedState(JFrame.NORMAL);

						SystemTray.getSystemTray().remove(Principal.getTrayIcon());

					}catch (Exception e1) {
						JOptionPane.showMessageDialog(Login.principal, "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n" + e1.toString());
						e1.printStackTrace();
					}
				} 
			});

			sysMenu.add(subMenu);
			switch(menuDoArray.getNome()) {
			case "Verificar Agora":
				sysMenu.addSeparator();
				break;
			case "Ver Arquivos":
				sysMenu.addSeparator();
				break;
			case "Ver Caixa":
				sysMenu.addSeparator();
				break;
			case "Sistema":
				sysMenu.addSeparator();
				break;
			}
		}

		// Each rebuild leaves the checkbox shown as checked.
		checkBoxAutoVerificar.setState(true);

		if(getTrayIcon().getActionListeners().length == 0){
			// The tray icon's action event opens either the file list or the box page, depending
			// on the access type.
			getTrayIcon().addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					String url = (Login.acessoEmpresarial) ? PainelAssistenteEmpresarial.urlConsultaArquivos : PainelAssistentePublicacoes.urlConsultaCaixa;
					Funcoes.openWebpage(url);
				}
			});

		}

		if(getTrayIcon().getMouseListeners().length == 0){
			getTrayIcon().addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// Only the left button restores the window; it always shows the home panel,
					// whatever was displayed before minimizing.
					if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
						try {

							setVisible(true);
							setExtendedState(JFrame.NORMAL);

							mySetContentPane(painelAssistente);

							SystemTray.getSystemTray().remove(Principal.getTrayIcon());

						}catch (Exception e) {
							e.printStackTrace(System.out);
						}
					}
				}
			});
		}

		if(checkBoxAutoVerificar.getItemListeners().length == 0){
			checkBoxAutoVerificar.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == ItemEvent.SELECTED) {
						if(Login.acessoEmpresarial) {
							PainelAssistenteEmpresarial.startTimer();
						}else {
							PainelAssistentePublicacoes.startTimer();
						}
					}else if(e.getStateChange() == ItemEvent.DESELECTED){
						if(Login.acessoEmpresarial) {
							PainelAssistenteEmpresarial.stopTimer();
						}else {
							PainelAssistentePublicacoes.stopTimer();
						}
					}
				}
			});
		}

	}

	/**
	 * Options map to indexes 0 Sim, 1 Não and 2 Minimizar. Dismissing the dialog returns -1, which
	 * does nothing, the same as Não. On Sim the socket is closed before exit, and an `IOException`
	 * from that close skips the exit.
	 */
	private void sair() {
		try{
			Object[] opcoes = {"Sim","Não", "Minimizar"};
			int sair = JOptionPane.showOptionDialog(this,"Deseja Realmente Sair?","Assistente Digital",JOptionPane.DEFAULT_OPTION,JOptionPane.QUESTION_MESSAGE, null,opcoes, opcoes[0]);
			if(sair == 0){
				Login.socket.close();
				System.exit(0);
			}else if(sair == 2){
				iconify();
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * `SystemTray.add` throws if the tray is unsupported or the icon is already present. That
	 * throwable is caught and printed, and the popup rebuild after it is skipped.
	 */
	private void iconify() {
		setVisible(false);
		try {
			SystemTray.getSystemTray().add(Principal.getTrayIcon());
			Principal.sysMenu.removeAll();
			this.montaMenuTray();
		} catch (Throwable t) {
			t.printStackTrace(System.out);
		}
	}

	@Override
	public void windowClosing(WindowEvent e) {
		sair();
	}

	@Override
	public void windowIconified(WindowEvent e) {
		iconify();
	}

	@Override
	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowClosed(WindowEvent e) {		
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Target position: x is the right screen edge minus the window width, and y stops above the
	 * taskbar. Example on a 1920x1080 screen with a 360x400 window and maximum window bounds 1040
	 * high: taskbar = 40 and x = 1560. The loop then moves the window from y 1080 down to 640, 441
	 * steps of about 1 ms each.
	 */
	@Override
	public void run() {		
		try {
			SystemTray.getSystemTray().remove(Principal.getTrayIcon());
			this.setVisible(true);
			this.setExtendedState(JFrame.NORMAL);
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();  
			GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();  
			Rectangle rect = defaultScreen.getDefaultConfiguration().getBounds();  
			int x = (int) rect.getMaxX() - Login.principal.getWidth();  
			int y = (int) rect.getMaxY() - Login.principal.getHeight();  
			Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
			Rectangle winSize = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();  
			int taskBarHeight = scrnSize.height - winSize.height;  
			/** Desliza a janela para cima ate ficar acima da barra de tarefas */
			for (int i = (int) rect.getMaxY(); i >= y - taskBarHeight; i--) {
				this.setLocation(x, i);
				Thread.sleep(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public static TrayIcon getTrayIcon() {
		return trayIcon;
	}

	public static void setTrayIcon(TrayIcon trayIcon) {
		Principal.trayIcon = trayIcon;
	}

}
