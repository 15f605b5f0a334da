/*
 * Feeds small XML texts, each under an assistente root, into the model parsers for links,
 * versions, lawyer data and notices, and checks the fields they read. The empresarial lawyer is
 * parsed with the static Login.acessoEmpresarial set to true. The @After puts that flag back to
 * false for the other tests.
 */
package model;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import util.PortalDeTeste;
import view.Login;

public class ModelosTest {

	/**
	 * Parses with a default DocumentBuilderFactory, unlike Funcoes.sendGet, which refuses a
	 * DOCTYPE. The fixed strings here have none.
	 */
	private static Document xml(String texto) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(texto)));
	}

	@After
	public void volta() {
		Login.acessoEmpresarial = false;
	}

	@Test
	public void linksLeTodosOsLinksDoMenuMais() throws Exception {
		ArrayList<Links> links = Links.getLinks(xml("<assistente><links><nome>Portal</nome><link>http://p.example/</link><pathImagem/></links>"
				+ "<links><nome>Juridico</nome><link>http://j.example/</link><pathImagem>http://j.example/i.png</pathImagem></links></assistente>"));
		assertEquals(2, links.size());
		assertEquals("Portal", links.get(0).getNome());
		// An empty pathImagem element reads back as the empty string, not null.
		assertEquals("", links.get(0).getPathImagem());
		assertEquals("http://j.example/", links.get(1).getLink());
		assertEquals("http://j.example/i.png", links.get(1).getPathImagem());
	}

	@Test
	public void versaoRemotaEAPrimeiraDeTodas() throws Exception {
		Document doc = xml("<assistente><versao><numero>2.07</numero><link>http://v.example/2.07</link><telefone>11 4000</telefone>"
				+ "<email>s@v.example</email><notas>Nova</notas></versao><versao><numero>2.06</numero><link>l</link><telefone>t</telefone>"
				+ "<email>e</email><notas>Antiga</notas></versao></assistente>");
		// Of the two versao elements, the first one in the document, 2.07, is the one returned
		// along with its link, phone and email.
		Versao remota = Versao.getVersaoRemota(doc);
		assertEquals(2.07, remota.getVersao(), 0);
		assertEquals("http://v.example/2.07", remota.getLink());
		assertEquals("11 4000", remota.getTelefone());
		assertEquals("s@v.example", remota.getEmail());
		// getTodasVersoes keeps document order: index 1 is the 2.06 entry, whose notes are Antiga.
		ArrayList<Versao> todas = Versao.getTodasVersoes(doc);
		assertEquals(2, todas.size());
		assertEquals("Antiga", todas.get(1).getNotas());
	}

	@Test
	public void advogadoDePublicacoesLeAsIntimacoes() throws Exception {
		// The fixture has no advEmail element, and the parsed email is "". advId comes from the
		// element's attribute. The values 40 and 6 come from the arguments, and the value 6 fills
		// both naoVisualizadasFisico and the total not viewed. The counts 5 and 1 are fixed in
		// advogadoPublicacoes.
		Advogado advogado = Advogado.getDadosAdvogadoXml(xml(PortalDeTeste.advogadoPublicacoes(40, 6)));
		assertEquals(1, advogado.getAdvId());
		assertEquals("Ana", advogado.getAdvNome());
		assertEquals("", advogado.getAdvEmail());
		assertEquals(40, advogado.getTotalFisico());
		assertEquals(6, advogado.getNaoVisualizadasFisico());
		assertEquals(5, advogado.getNaoVisualizadasEletronico());
		assertEquals(6, advogado.getTotalDeIntimacoesNaoVisualizadas());
		assertEquals(1, advogado.getBoletosVencidos());
	}

	@Test
	public void advogadoEmpresarialLeOsArquivos() throws Exception {
		Login.acessoEmpresarial = true;
		Advogado advogado = Advogado.getDadosAdvogadoXml(xml(PortalDeTeste.advogadoEmpresarial(3)));
		// This answer does have advEmail. qtdArquivos is read from the qtdArquivo element, here 3.
		assertEquals(2, advogado.getAdvId());
		assertEquals("c@x.example", advogado.getAdvEmail());
		assertEquals(3, advogado.getQtdArquivos());
		assertEquals(1, advogado.getMovimentosNaoVisualizados());
	}

	@Test
	public void avisosLeDatasEMensagem() throws Exception {
		ArrayList<Aviso> avisos = Aviso.getAvisos(xml("<assistente><aviso><dataCadastro>01/12/2026</dataCadastro><dataLimite>20/12/2026</dataLimite>"
				+ "<mensagem>Recesso</mensagem></aviso><aviso><dataCadastro>05/12/2026</dataCadastro><dataLimite>31/12/2026</dataLimite>"
				+ "<mensagem>Manutenção</mensagem></aviso></assistente>"));
		// Both aviso elements are read in order, and their dates are compared as the dd/MM/yyyy
		// strings found in the XML.
		assertEquals(2, avisos.size());
		assertEquals("20/12/2026", avisos.get(0).getDataLimite());
		assertEquals("05/12/2026", avisos.get(1).getDataCadastro());
		assertEquals("Manutenção", avisos.get(1).getMensagem());
	}
}
