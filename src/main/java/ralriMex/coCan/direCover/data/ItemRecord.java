/*
 * Holds five string properties of an item (label, name, path, url and code) in a serializable bean
 * that exposes each one only through a plain getter and setter.
 */
package ralriMex.coCan.direCover.data;

import java.io.Serializable;

public class ItemRecord implements Serializable {
	/**
	 * Fixed serialization id, so stored instances stay readable while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = -1573014580666550863L;
	private String label;
	private String name;
	private String path;
	private String url;
	private String code;

	public String getLabel() {
		return label;
	}
	public String getName() {
		return name;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getUrl() {
		return url;
	}
	public String getPath() {
		return path;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getCode() {
		return code;
	}

}
