/*
 * Checks how XMLDocument and Prolog print, and that a document refuses a root or prolog whose
 * names disagree.
 */
package org.drasanor.bisquid.xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class XMLDocumentTest {
	@Test
	public void rendersANestedDocument() {
		XMLElement root = new XMLElement("html").attribute("lang", "en");
		root.addChildren(new XMLElement("head").addChildren(new XMLElement("title").content("T")),
				new XMLElement("body").content("hi"), new XMLElement("br").attribute("clear", null));
		// The prolog and doctype share the first line. Each nesting level adds one tab, and
		// content sits on its own line one level deeper. Every element gets a closing tag, br
		// included.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html>\n"
				+ "<html lang=\"en\">\n"
				+ "\t<head>\n"
				+ "\t\t<title>\n"
				+ "\t\t\tT\n"
				+ "\t\t</title>\n"
				+ "\t</head>\n"
				+ "\t<body>\n"
				+ "\t\thi\n"
				+ "\t</body>\n"
				+ "\t<br clear>\n"
				+ "\t</br>\n"
				+ "</html>", new XMLDocument(root, new Prolog("html")).toString());
		// Quotes, ampersands and less-than signs are escaped in attribute values and in content.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<a q=\"&quot;&amp;\">\n\t1 &lt; 2\n</a>",
				new XMLDocument(new XMLElement("a").attribute("q", "\"&").content("1 < 2")).toString());
	}

	@Test
	public void writesTheProlog() {
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<br>\n</br>", new XMLDocument(new XMLElement("br")).toString());
		// The five-argument form takes the version, the encoding, the doctype and then two more
		// parts written as given, quotes included.
		assertEquals("<?xml version=\"1.1\" encoding=\"ISO-8859-1\"?><!DOCTYPE note SYSTEM \"note.dtd\">",
				new Prolog("1.1", "ISO-8859-1", "note", "SYSTEM", "\"note.dtd\"").toString());
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE note \"n.dtd\">",
				new Prolog("note", "\"n.dtd\"").toString());
	}

	@Test
	public void checksTheRootAgainstTheDoctype() {
		// Root "note" is accepted under doctype "NOTE", so the names are compared without regard
		// to case; a mismatch through either setter throws and changes nothing.
		XMLDocument document = new XMLDocument(new XMLElement("note"), new Prolog("NOTE"));
		try {
			document.root(new XMLElement("html"));
			fail();
		} catch (IllegalArgumentException expected) {}
		try {
			document.prolog(new Prolog("html"));
			fail();
		} catch (IllegalArgumentException expected) {}
		assertEquals("note", document.root().name());
		assertEquals("NOTE", document.prolog().doctype());
	}
}
