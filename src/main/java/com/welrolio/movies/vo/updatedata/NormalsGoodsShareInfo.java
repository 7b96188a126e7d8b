/*
 * Read-only body, image URL, title and link URL, as NormalsGoodsList carries them in share_info.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class NormalsGoodsShareInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String body;
	private String img_url;
	private String title;
	private String url;

	public String getBody() {
		return body;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
