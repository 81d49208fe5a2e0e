/*
 * Mutable tree node rendered by XMLDocument, whose setters return this for chaining. Setting
 * content clears the children, though adding children afterwards keeps both. Adding or removing
 * children never updates their parent field.
 */
package org.drasanor.bisquid.xml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XMLElement implements Element<XMLElement>{
	private String name;
	private String data;
	private XMLElement parent = null;
	private List<XMLElement> children = new ArrayList<XMLElement>();
	/**
	 * A HashMap, so attribute order in the output is not fixed.
	 */
	private Map<String, Object> attr = new HashMap<String, Object>();
	
	public XMLElement(String name){
		this.name = name;
	}
	public XMLElement(String name, XMLElement parent){
		this.name = name;
		this.parent = parent;
	}
	
	@Override public String name(){
		return name;
	}
	@Override public XMLElement name(String name){
		this.name = name;
		return this;
	}
	
	@Override public List<XMLElement> children(){
		return children;
	}
	@Override public XMLElement children(XMLElement... children){
		return children(Arrays.asList(children));
	}
	@Override public XMLElement children(Collection<XMLElement> children){
		// Copies into a new list, so later changes to the passed collection do not reach this
		// element.
		this.children = new ArrayList<XMLElement>(children);
		return this;
	}
	@Override public XMLElement addChildren(XMLElement... children){
		return addChildren(Arrays.asList(children));
	}
	@Override public XMLElement addChildren(Collection<XMLElement> children){
		this.children.addAll(children);
		return this;
	}
	@Override public XMLElement removeChildren(XMLElement... children){
		return removeChildren(Arrays.asList(children));
	}
	@Override public XMLElement removeChildren(Collection<XMLElement> children){
		// XMLElement does not override equals, so removeAll matches by identity and drops every
		// occurrence of each given element.
		this.children.removeAll(children);
		return this;
	}
	
	@Override public Map<String, Object> attributes(){
		return attr;
	}
	@Override public XMLElement attribute(String key, Object value){
		attr.put(key, value);
		return this;
	}
	@Override public XMLElement attributes(Map<String, Object> map){
		// Existing keys are overwritten; keys not in the map are kept.
		attr.putAll(map);
		return this;
	}
	
	@Override public String content(){
		return data;
	}
	@Override public String content(boolean formated){
		if(!formated)
			return content();
		
		// Both branches return data, so the flag never changes the result.
		return data;
	}
	@Override public XMLElement content(String data){
		this.data = data;
		children.clear();
		return this;
	}
	
	@Override public XMLElement parent(){
		return parent;
	}
	@Override public XMLElement parent(XMLElement parent){
		this.parent = parent;
		return this;
	}
}
