/*
 * Pairs a root XMLElement with a Prolog and renders both as tab-indented XML text. The two setters
 * check each other: when the prolog has a doctype, it must equal the root's name ignoring case.
 * The prolog starts as a default Prolog, so a document given only a root still prints an XML
 * declaration.
 */
package org.drasanor.bisquid.xml;

import java.util.Iterator;
import java.util.Map;

public class XMLDocument implements Document<XMLElement>{
	private XMLElement root;
	
	private Prolog prolog = new Prolog();
	
	public XMLDocument(){}
	public XMLDocument(XMLElement root){
		root(root);
	}
	public XMLDocument(XMLElement root, Prolog prolog){
		prolog(prolog);
		root(root);
	}
	public XMLDocument(Prolog prolog, XMLElement root){
		prolog(prolog);
		root(root);
	}
	
	@Override public XMLElement root(){
		return root;
	}
	@Override public Document<XMLElement> root(XMLElement root){
		// Example: doctype "html" accepts a root named "HTML" but rejects "body"; a null prolog,
		// doctype or root skips the check.
		if(prolog() != null && prolog().doctype() != null && root != null && !prolog().doctype().equalsIgnoreCase(root.name()))
			throw new IllegalArgumentException("The given root Element doesn't match the Prolog's Doctype!");
		this.root = root;
		return this;
	}
	@Override public Prolog prolog(){
		return prolog;
	}
	@Override public Document<XMLElement> prolog(Prolog prolog){
		// Unlike root(..), a root with a null name passes here, while root(..) rejects a nameless
		// root once a doctype is set.
		if(root() != null && root().name() != null && prolog != null && prolog.doctype() != null && !prolog.doctype().equalsIgnoreCase(root().name()))
			throw new IllegalArgumentException("The given Prolog's Doctype doesn't match with the Document's Root-Element!");
		this.prolog = prolog;
		return this;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		
		if(prolog() != null){
			sb.append(prolog());
			// The line break goes only between prolog and root, so neither printed alone ends with
			// one.
			if(root() != null)
				sb.append("\n");
		}
		
		if(root() != null)
			sb.append(formatElement(root(), ""));
		
		return sb.toString();
	}
	
	/**
	 * Writes the attributes, then the element's content on one line and its children, each one tab
	 * deeper than the element's own indent.
	 */
	private String formatElement(XMLElement element, String indent){
		StringBuilder sb = new StringBuilder();
		
		sb.append(indent);
		sb.append('<');
		sb.append(element.name());
		
		if(!element.attributes().isEmpty())
			sb.append(' ');
		
		// Attributes are written in the map's iteration order; a null value writes the bare key
		// without ="...".
		Iterator<Map.Entry<String, Object>> it = element.attributes().entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<String, Object> entry = it.next();
			sb.append(entry.getKey());
			
			if(entry.getValue() != null){
				sb.append("=\"");
				sb.append(escape(entry.getValue().toString()));
				sb.append('"');
			}
			
			if(it.hasNext())
				sb.append(' ');
		}
		sb.append('>');
		
		// An element with neither content nor children has only a line break between its tags.
		if(element.content(true) != null){
			// Content sits one tab deeper than its tags: name "a", content "x" at indent "" gives
			// "<a>\n\tx\n</a>".
			sb.append("\n\t");
			sb.append(indent);
			sb.append(escape(element.content(true)));
		}
		for(XMLElement child : element.children()){
			sb.append("\n");
			sb.append(formatElement(child, indent + "\t"));
		}
		sb.append("\n");
		sb.append(indent);
		sb.append("</");
		sb.append(element.name());
		sb.append('>');
		
		return sb.toString();
	}
	
	/**
	 * Escapes the characters that would end or break a value or content: &, <, > and ".
	 */
	private static String escape(String text){
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
