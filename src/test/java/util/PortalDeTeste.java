/*
 * Test support shared by the other test classes. The static initializer runs the first time the
 * class is used, as in any @Before that calls limpaConfig. It starts an HTTP server on a free
 * loopback port and points http.proxyHost/http.proxyPort at it, so the http URLs opened by
 * Funcoes.sendGet reach this server. Tests put a response body into respostas under the exact raw
 * query they expect the program to send. A daemon thread closes each message dialog and records
 * its text in mensagens, so code that shows dialogs does not block the test.
 */
package util;

import com.sun.net.httpserver.HttpServer;

import controller.ConfigSistemaController;
import controller.ConfigUsuarioController;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import model.ConfigSistema;
import model.ConfigUsuario;
import model.Versao;

import view.Login;

/**
 * Portal de teste: um servidor HTTP local que o programa alcanca pelo proxy, como alcanca o portal,
 * respondendo pela query da url; e um vigia que fecha as mensagens (JOptionPane) e guarda seus textos.
 */
public class PortalDeTeste {
	/**
	 * The keys are raw queries, still URL-encoded, because the handler looks them up with
	 * getRawQuery. A concurrent map is used because the server thread reads it while tests write
	 * to it.
	 */
	public static final Map<String, String> respostas = new ConcurrentHashMap<>();
	/**
	 * A copy-on-write list, because the watcher thread adds to it while tests read its toString.
	 * limpaConfig clears it.
	 */
	public static final List<String> mensagens = new CopyOnWriteArrayList<>();

	static {
		try {
			// Port 0 lets the operating system pick a free port. A backlog of 0 means the system
			// default.
			HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			servidor.createContext("/", troca -> {
				// A query with no registered body gets an empty assistente element, which contains
				// no advogado.
				byte[] corpo = respostas.getOrDefault(troca.getRequestURI().getRawQuery(), "<assistente/>").getBytes(StandardCharsets.UTF_8);
				// The length is the byte count of the UTF-8 body, so the accented text in a
				// response is sized correctly.
				troca.sendResponseHeaders(200, corpo.length);
				troca.getResponseBody().write(corpo);
				troca.close();
			});
			servidor.start();
			// These properties route plain http connections, and every portal URL in Funcoes and
			// Updater is http.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		Thread vigia = new Thread(() -> {
			while (true) {
				// Every 50 ms, all windows are scanned. A showing JDialog whose first content
				// component is a JOptionPane is a dialog the program opened through JOptionPane.
				for (Window janela : Window.getWindows()) {
					if (janela instanceof JDialog && janela.isShowing()) {
						Component conteudo = ((JDialog) janela).getContentPane().getComponent(0);
						if (conteudo instanceof JOptionPane) {
							// The text is recorded before the dialog closes. Tests then compare
							// the list's toString, for example [Nenhum usuário cadastrado.].
							mensagens.add(String.valueOf(((JOptionPane) conteudo).getMessage()));
							// Disposing the dialog ends the blocking JOptionPane call.
							// showOptionDialog then returns CLOSED_OPTION rather than YES_OPTION,
							// so Updater does not open a browser.
							janela.dispose();
						}
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// The thread is a daemon so that its endless loop does not keep the JVM running after the
		// tests.
		vigia.setDaemon(true);
		vigia.start();
	}

	/** Pasta config/ vazia, como na primeira execucao */
	public static void limpaConfig() {
		File config = new File("config");
		File[] arquivos = config.listFiles();
		// listFiles gives null when config/ does not exist yet. The loop is then skipped and mkdir
		// creates the folder. Only direct entries are deleted.
		for (int i = 0; arquivos != null && i < arquivos.length; i++) {
			arquivos[i].delete();
		}
		config.mkdir();
		mensagens.clear();
	}

	/** Sistema sem notificacao e o usuario de Publicacoes 1/SP/certa, que o portal aceita; devolve a query da sua chave */
	public static String gravaUsuarioPublicacoes() {
		limpaConfig();
		Versao versao = new Versao();
		versao.setVersao(2.06);
		new ConfigSistemaController().gravaDados(new ConfigSistema("30", "N", "N", versao));
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab("1");
		usuario.setUf("SP");
		usuario.setSenha("certa");
		usuario.setTipoAcesso(Login.ACESSO_PUBLICACOES);
		new ConfigUsuarioController().gravaDados(usuario);
		// The key is built the same way checaLogin builds its Publicações URL, with OAB|UF|senha
		// passed through encript. The map lookup therefore matches the query the program sends.
		String chave = "key=" + Funcoes.encript("1|SP|certa");
		respostas.put(chave, advogadoPublicacoes(10, 0));
		return chave;
	}

	/** Com config/ vazia, so o usuario Empresarial 2/empresa gravado; devolve a query da sua chave */
	public static String gravaUsuarioEmpresarial() {
		limpaConfig();
		// The flag is true only around gravaDados and is false again on return. Unlike
		// gravaUsuarioPublicacoes, no response is registered here, so callers must add one.
		Login.acessoEmpresarial = true;
		ConfigUsuario usuario = new ConfigUsuario();
		usuario.setOab("2");
		usuario.setSenha("empresa");
		usuario.setTipoAcesso(Login.ACESSO_EMPRESARIAL);
		new ConfigUsuarioController().gravaDados(usuario);
		Login.acessoEmpresarial = false;
		// No UF is included, matching the keyExp query that checaLogin builds for empresarial
		// access.
		return "keyExp=" + Funcoes.encript("2|empresa");
	}

	/**
	 * Builds a Publicações lawyer answer. Only totalFisico and the not-viewed count vary, and the
	 * latter fills both naoVisualizadasFisico and totalDeIntimacoesNaoVisualizadas. The answer has
	 * no advEmail element.
	 */
	public static String advogadoPublicacoes(int totalFisico, int naoVisualizadas) {
		return "<assistente><advogado advId=\"1\"><advNome>Ana</advNome><advOabAlias>SP 1</advOabAlias><cliStatus>1</cliStatus>"
				+ "<avisosInformacoes>2</avisosInformacoes><boletosVencidos>1</boletosVencidos><movimentosNaoVisualizados>3</movimentosNaoVisualizados>"
				+ "<movimentosVisualizados>4</movimentosVisualizados><naoVisualizadasEletronico>5</naoVisualizadasEletronico>"
				+ "<naoVisualizadasFisico>" + naoVisualizadas + "</naoVisualizadasFisico><totalEletronico>6</totalEletronico>"
				+ "<totalFisico>" + totalFisico + "</totalFisico><visualizadasEletronico>7</visualizadasEletronico><visualizadasFisico>8</visualizadasFisico>"
				+ "<totalDeIntimacoesNaoVisualizadas>" + naoVisualizadas + "</totalDeIntimacoesNaoVisualizadas></advogado></assistente>";
	}

	/**
	 * Builds an empresarial answer with an advEmail element and with qtdArquivo taken from the
	 * argument. It has none of the intimation totals.
	 */
	public static String advogadoEmpresarial(int qtdArquivo) {
		return "<assistente><advogado advId=\"2\"><advNome>Carlos</advNome><advOabAlias>RJ 2</advOabAlias><advEmail>c@x.example</advEmail>"
				+ "<cliStatus>1</cliStatus><avisosInformacoes>2</avisosInformacoes><boletosVencidos>0</boletosVencidos>"
				+ "<movimentosNaoVisualizados>1</movimentosNaoVisualizados><movimentosVisualizados>5</movimentosVisualizados>"
				+ "<qtdArquivo>" + qtdArquivo + "</qtdArquivo></advogado></assistente>";
	}
}
