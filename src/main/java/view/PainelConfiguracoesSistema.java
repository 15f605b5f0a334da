/*
 * Swing panel for editing the system settings: the check interval in minutes, whether to notify on
 * a new publication, and whether that notice pops up toast style. The constructor sets defaults,
 * loads the stored ConfigSistema through ConfigSistemaController, fills the form from it, and
 * saves the defaults at once if nothing is stored yet. It then wires the listeners and builds the
 * layout. Save validates the interval, converts the radio pairs to "S"/"N" flags, persists them
 * and returns the main window to a fresh assistant panel. Cancel goes back without saving.
 */
package view;

import controller.ConfigSistemaController;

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
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import model.ConfigSistema;
import model.Versao;

public class PainelConfiguracoesSistema extends JPanel {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the interval in minutes as raw text. It is created in the constructor, where it gets
	 * the default "30", and montaObjeto copies it unchanged into ConfigSistema.
	 */
	private JTextField campoTempo;
	/**
	 * The Sim/Não pairs are not placed in a ButtonGroup, so the listeners in setActions keep each
	 * pair mutually exclusive by hand.
	 */
	private JRadioButton radioButtonNotificarSim = new JRadioButton("Sim");
	private JRadioButton radioButtonNotificarNao = new JRadioButton("Não");
	private JLabel labelConfigSistema = new JLabel("Configurações de Sistema");
	private JLabel labelTempo = new JLabel("Tempo: ");
	private JLabel labelNotificar = new JLabel("Notificar:");
	private JLabel infoNotificacao = new JLabel("");
	private JLabel infoTempo = new JLabel("");
	private JButton botaoSalvar = new JButton("Salvar");
	private JButton botaoCancelar = new JButton("Cancelar");
	/**
	 * One icon instance is shared by the three info labels whose tooltips explain each setting.
	 */
	ImageIcon imgIcon;
	/**
	 * Created once in the constructor and used both for the initial load and for every later save.
	 */
	ConfigSistemaController configSistemaController;
	private JLabel labelAvisoTorradeira = new JLabel("Aviso Torradeira:");
	private JRadioButton radioButtonTorradeiraSim = new JRadioButton("Sim");
	private JRadioButton radioButtonTorradeiraNao = new JRadioButton("Não");
	private JLabel infoTorradeira = new JLabel("");

	
	public PainelConfiguracoesSistema(){
		// configura tamanho do formulario
		this.setSize(new Dimension(240,300));
		
		// obtem imagem de informacao 
		imgIcon = new ImageIcon(PainelConfiguracoesSistema.class.getResource("/img/info.png"));
		
		// instancia controller
		configSistemaController = new ConfigSistemaController();
		
		// configura componentes graficos
		labelConfigSistema.setHorizontalAlignment(SwingConstants.CENTER);
		// These defaults (notify yes, toast no) are what a first run persists when no stored
		// configuration exists.
		radioButtonNotificarSim.setSelected(true);
		radioButtonTorradeiraNao.setSelected(true);
		campoTempo = new JTextField();

		// configura para a caixa mostrar a mao no mouse
		botaoSalvar.setIcon(new ImageIcon(PainelConfiguracoesSistema.class.getResource("/img/disk.png")));
		botaoSalvar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		botaoCancelar.setIcon(new ImageIcon(PainelConfiguracoesSistema.class.getResource("/img/cancel.png")));
		botaoCancelar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		campoTempo.setColumns(10);
		
		// configura informacoes
		infoTempo.setHorizontalAlignment(SwingConstants.CENTER);
		infoNotificacao.setHorizontalAlignment(SwingConstants.CENTER);
		infoTempo.setIcon(imgIcon);
		infoNotificacao.setIcon(imgIcon);
		infoTorradeira.setIcon(imgIcon);
		infoTempo.setToolTipText("Intervalo de verificação em Minutos");
		infoNotificacao.setToolTipText("Ser notificado ao receber uma nova publicação.");
		infoTorradeira.setToolTipText("Ao ser notificado, a janela aparece ao estilo torradeira.");
		// sem delay
		ToolTipManager.sharedInstance().setInitialDelay(0);
		// configura dados padrao
		campoTempo.setText("30");
		
		// carrega os dados
		try {
			ConfigSistema configSistema = configSistemaController.mostraDados();
			// A null result means nothing is stored yet and takes the else branch below.
			if (configSistema != null){
				campoTempo.setText(configSistema.getTempo());
				// Only "S", in either case, counts as yes, so "s" selects Sim while "N" or any
				// other text selects Não. A null flag would throw here and be handled by the catch
				// below.
				if (configSistema.getNotificacao().equalsIgnoreCase("S")){
					radioButtonNotificarSim.setSelected(true);
					radioButtonNotificarNao.setSelected(false);
				}else{
					radioButtonNotificarSim.setSelected(false);
					radioButtonNotificarNao.setSelected(true);
				}
				
				if (configSistema.getAvisoTorradeira().equalsIgnoreCase("S")){
					radioButtonTorradeiraSim.setSelected(true);
					radioButtonTorradeiraNao.setSelected(false);
				}else{
					radioButtonTorradeiraSim.setSelected(false);
					radioButtonTorradeiraNao.setSelected(true);
				}
			}else{
				// On the first run the defaults just set (30, "S", "N") are persisted right away,
				// before the user changes anything.
				configSistemaController.gravaDados(montaObjeto());
			}
		} catch (Exception e) {
			// On failure the panel still wires its actions and builds its layout below, so the
			// form stays usable with whatever values were already set.
			JOptionPane.showMessageDialog(Login.principal, "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n"+e.toString());
			e.printStackTrace();	
		}
		
		// seta as actions
		setActions();
		
		// configura layout
		setLayout();
	}
	// metodo para validar os campos do formulario, retorna uma string com mensagem de validacao e retornando null caso nao esteja com erros
	private String validaCampos(){
		// Null means valid, and the save listener relies on that value to decide whether to
		// persist.
		String resultado = null;
		if (campoTempo.getText().equalsIgnoreCase("") || campoTempo.getText().isEmpty()){
			resultado = "Preencha o campo Tempo.";
		}else if(!campoTempo.getText().matches("^[0-9]{1,}$")){
			resultado = "O campo Tempo deve conter somente numeros.";
		}
		return resultado;
	}
	// metodo para montar objeto com dados informados
	private ConfigSistema montaObjeto(){
		// Every object built here, both at first run and on each save, is stamped with version
		// 2.06.
		Versao versaoAtual = new Versao();
		versaoAtual.setVersao(2.06);
		ConfigSistema configSistema = new ConfigSistema();
		configSistema.setTempo(campoTempo.getText());
		configSistema.setVersao(versaoAtual);
		// The flag comes from the Não button, so "S" is the fallback whenever Não is not selected.
		if (radioButtonNotificarNao.isSelected()){
			configSistema.setNotificacao("N");
		}else{
			configSistema.setNotificacao("S");
		}
		if (radioButtonTorradeiraNao.isSelected()){
			configSistema.setAvisoTorradeira("N");
		}else{
			configSistema.setAvisoTorradeira("S");
		}
		return configSistema;
	}
	// action`s
	public void setActions(){
		// A JRadioButton outside a ButtonGroup toggles off when clicked while already selected.
		// Forcing it back to selected keeps one button of the pair always chosen, and the partner
		// is then cleared.
		radioButtonNotificarSim.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evento) {
				radioButtonNotificarSim.setSelected(true);
				if (radioButtonNotificarSim.isSelected()){
					radioButtonNotificarNao.setSelected(false);
				}
				
			}
		});
		// Mirror of the Sim handler: Não stays selected and Sim is cleared.
		radioButtonNotificarNao.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evento) {
				radioButtonNotificarNao.setSelected(true);
				if (radioButtonNotificarNao.isSelected()){
					radioButtonNotificarSim.setSelected(false);
				}
				
			}
		});
		// Same manual exclusivity for the toast pair, keeping Sim selected and clearing Não.
		radioButtonTorradeiraSim.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evento) {
				radioButtonTorradeiraSim.setSelected(true);
				if (radioButtonTorradeiraSim.isSelected()){
					radioButtonTorradeiraNao.setSelected(false);
				}
				
			}
		});
		// Keeps Não selected and clears Sim, so montaObjeto reads "N" for the toast flag.
		radioButtonTorradeiraNao.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent evento) {
				radioButtonTorradeiraNao.setSelected(true);
				if (radioButtonTorradeiraNao.isSelected()){
					radioButtonTorradeiraSim.setSelected(false);
				}
				
			}
		});
		// Flow: validate, build the object from the form, save it, show the controller's returned
		// message, then swap the content pane. Any exception along the way is reported in a dialog
		// and leaves the panel in place.
		botaoSalvar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evento) {
				
				try {
					// valida campos
					String validacao = validaCampos();
					
					// se passou pela validacao grava os dados
					if (validacao == null){
						// mensagem retornada pela gravacao
						String resultado = "";
						// grava os dados
						resultado = configSistemaController.gravaDados(montaObjeto());
						// exibe a mensagem com o resultado
						JOptionPane.showMessageDialog(Login.principal, resultado);
						// seta o painel principal
						Principal.painelAssistente = (Login.acessoEmpresarial) ? new PainelAssistenteEmpresarial() : new PainelAssistentePublicacoes();
						Login.principal.mySetContentPane(Principal.painelAssistente);
						
					}else{
						// Validation failed, so nothing is saved and the panel stays open with the
						// entered text.
						JOptionPane.showMessageDialog(Login.principal, validacao);
					}
					
				} catch (Exception e) {
					JOptionPane.showMessageDialog(Login.getInstance(), "Ocorreu um ao consultar os dados, entre em contato com o suporte e informe o erro:\n"+e.toString());
				}					
			}
		});
		// Cancel discards edits without saving and shows the assistant panel instance currently
		// held in Principal.painelAssistente.
		botaoCancelar.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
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
		// This info label is centered here instead of next to the other two info labels in the
		// constructor.
		infoTorradeira.setHorizontalAlignment(SwingConstants.CENTER);
		GroupLayout groupLayout = new GroupLayout(this);
		// Horizontally, the title spans the full 240 px and each row starts 10 px in (15 px for
		// the buttons). Fixed preferred widths and gaps line up the radio buttons under each
		// other, with the toast Não offset 48 px and its info icon 94 px inside its group.
		groupLayout.setHorizontalGroup(
			
			// horizontal			
			groupLayout.createParallelGroup(Alignment.LEADING)
			.addComponent(labelConfigSistema, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(10)
					.addComponent(labelTempo, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
					.addGap(6)
					.addComponent(campoTempo, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
					.addGap(10)
					.addComponent(infoTempo, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
				)
			
					.addGroup(groupLayout.createSequentialGroup()
						.addGap(10)
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
							.addComponent(labelNotificar, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
							.addGroup(groupLayout.createSequentialGroup()
								.addGap(55)
								.addComponent(radioButtonNotificarSim)
							)
						)
						.addGap(4)
						.addComponent(radioButtonNotificarNao, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
						.addComponent(infoNotificacao, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
					)
					.addGroup(groupLayout.createSequentialGroup()
						.addGap(10)
						.addComponent(labelAvisoTorradeira, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
							.addGroup(groupLayout.createSequentialGroup()
								.addGap(48)
								.addComponent(radioButtonTorradeiraNao, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
							)
							.addGroup(groupLayout.createSequentialGroup()
								.addGap(94)
								.addComponent(infoTorradeira, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
							)
							.addComponent(radioButtonTorradeiraSim, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
						)
					)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(15)
					.addComponent(botaoSalvar, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
					.addGap(21)
					.addComponent(botaoCancelar, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
					)
		);
		
		// vertical	
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(11)
					.addComponent(labelConfigSistema)
					.addGap(33)
					
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(3)
							.addComponent(labelTempo)
						)
						.addComponent(campoTempo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(3)
							.addComponent(infoTempo, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
						)
					)
					.addGap(17)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(1)
							.addComponent(labelNotificar)
						)
						.addComponent(radioButtonNotificarSim)
						.addComponent(radioButtonNotificarNao)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(2)
							.addComponent(infoNotificacao, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
						
						)
					)
					.addGap(17)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(1)
							.addComponent(labelAvisoTorradeira)
						)
						.addComponent(radioButtonTorradeiraNao)
						.addGroup(groupLayout.createSequentialGroup()
							.addGap(1)
							.addComponent(infoTorradeira, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)						
						)
						.addComponent(radioButtonTorradeiraSim)
					)
					.addGap(63)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
					.addComponent(botaoSalvar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
					.addComponent(botaoCancelar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
			));
		
		// This resolves to the inherited JPanel.setLayout(LayoutManager), not to this no-argument
		// method, and installs the GroupLayout on the same container it was built for.
		this.setLayout(groupLayout);
	}
}
