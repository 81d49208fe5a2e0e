package org.drasanor.bisquid.xml;

import java.nio.charset.Charset;

/**
 * Holds the XML declaration and DOCTYPE values; toString renders both.
 */
public class Prolog{
	private String version;
	private String encoding;
	private String doctype;
	private String privateDTD;
	private String publicDTD;
	
	/**
	 * Creates Prolog of the version 1.0 with the UTF-8 encoding and no DTD
	 */
	public Prolog(){
		this.version = "1.0";
		this.encoding = "UTF-8";
		this.doctype = null;
		this.privateDTD = null;
		this.publicDTD = null;
	}
	/**
	 * Creates Prolog of the version 1.0 with the UTF-8 encoding and the given Doctype, but no DTD
	 *
	 * @param doctype Doctype
	 */
	public Prolog(String doctype){
		// this() sets the defaults first, so only the named fields differ from them.
		this();
		this.doctype = doctype;
	}
	/**
	 * Creates Prolog of the version 1.0 with the UTF-8 encoding and the given Doctype and public DTD
	 * 
	 * @param doctype Doctype
	 * @param publicDTD public DTD-Url
	 */
	public Prolog(String doctype, String publicDTD){
		// With two strings, the second one is the public DTD, not the private one.
		this();
		this.doctype = doctype;
		this.publicDTD = publicDTD;
	}
	/**
	 * Creates Prolog of the version 1.0 with the UTF-8 encoding and the given Doctype and DTD
	 * 
	 * @param doctype Doctype
	 * @param privateDTD private DTD-Element
	 * @param publicDTD public DTD-Url
	 */
	public Prolog(String doctype, String privateDTD, String publicDTD){
		this();
		this.doctype = doctype;
		this.privateDTD = privateDTD;
		this.publicDTD = publicDTD;
	}
	/**
	 * Creates Prolog of the version 1.0 with the given Encoding, Doctype and DTD
	 * 
	 * @param encoding Encoding
	 * @param doctype Doctype
	 * @param privateDTD private DTD-Element
	 * @param publicDTD public DTD-Url
	 */
	public Prolog(String encoding, String doctype, String privateDTD, String publicDTD){
		// The version stays "1.0" from this(); only the encoding is replaced.
		this();
		this.encoding = encoding;
		this.doctype = doctype;
		this.privateDTD = privateDTD;
		this.publicDTD = publicDTD;
	}
	/**
	 * Creates Prolog with the given Version, Encoding, Doctype and DTD
	 * 
	 * @param version Version
	 * @param encoding Encoding
	 * @param doctype Doctype
	 * @param privateDTD private DTD-Element
	 * @param publicDTD public DTD-Url
	 */
	public Prolog(String version, String encoding, String doctype, String privateDTD, String publicDTD){
		// No defaults are applied here; every field, including the version, comes from the
		// arguments, null included.
		this.version = version;
		this.encoding = encoding;
		this.doctype = doctype;
		this.privateDTD = privateDTD;
		this.publicDTD = publicDTD;
	}
	
	/**
	 * @return XML-Version
	 */
	public String version(){
		return version;
	}
	/**
	 * sets the XML-Version and returns this Prolog
	 * 
	 * @param version new Version
	 * 
	 * @return self
	 */
	public Prolog version(String version){
		this.version = version;
		return this;
	}
	
	/**
	 * @return XML-Encoding-Name
	 */
	public String encoding(){
		return encoding;
	}
	/**
	 * @return XML-Charset
	 */
	public Charset charset(){
		// Charset.forName throws for a null or unknown encoding name.
		return Charset.forName(encoding);
	}
	/**
	 * sets the XML-Encoding and returns this Prolog
	 * 
	 * @param encoding new encoding
	 * 
	 * @return self
	 */
	public Prolog encoding(String encoding){
		this.encoding = encoding;
		return this;
	}
	/**
	 * sets the XML-Encoding from the Charset and returns this Prolog
	 * 
	 * @param charset new charset
	 * 
	 * @return self
	 */
	public Prolog encoding(Charset charset){
		// Stores the charset's canonical name, for example "UTF-8".
		this.encoding = charset.name();
		return this;
	}
	
	/**
	 * @return Doctype
	 */
	public String doctype(){
		return doctype;
	}
	/**
	 * sets the Doctype and returns this Prolog
	 * 
	 * @param doctype new Doctype
	 * 
	 * @return self
	 */
	public Prolog doctype(String doctype){
		this.doctype = doctype;
		return this;
	}
	
	/**
	 * @return private DTD-Element
	 */
	public String privateDTD(){
		return privateDTD;
	}
	/**
	 * sets the private DTD-Element and returns this Prolog
	 * 
	 * @param privateDTD new private DTD-Element
	 * 
	 * @return self
	 */
	public Prolog privateDTD(String privateDTD){
		this.privateDTD = privateDTD;
		return this;
	}
	/**
	 * @return public DTD-Url
	 */
	public String publicDTD(){
		return publicDTD;
	}
	/**
	 * sets the public DTD-Url and returns this Prolog
	 * 
	 * @param publicDTD new public DTD-Url
	 * 
	 * @return self
	 */
	public Prolog publicDTD(String publicDTD){
		this.publicDTD = publicDTD;
		return this;
	}
	
	@Override
	public String toString(){
		// The defaults give <?xml version="1.0" encoding="UTF-8"?>; a null field prints as "null".
		String xml = String.format("<?xml version=\"%s\" encoding=\"%s\"?>", version(), encoding());
		String doctypeDeclaration = "";
		// The DOCTYPE is written only when one is set. DTD parts follow unquoted, private before
		// public, for example doctype "html" alone gives <!DOCTYPE html>.
		if(doctype() != null){
			doctypeDeclaration = "<!DOCTYPE " + doctype();
			if(privateDTD() != null)
				doctypeDeclaration += (" " + privateDTD());
			if(publicDTD() != null)
				doctypeDeclaration += (" " + publicDTD());
			doctypeDeclaration += ">";
		}
		return xml + doctypeDeclaration;
	}
}
