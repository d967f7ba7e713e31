// Stand-in for the image loader the app calls as com.a.a.t (not served under that name): it hands
// each call on to Picasso 2.5.2, t.a(context) = Picasso.with, .a(url) = load, .a(transformation) =
// transform, .a(imageView) = into.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class t {
	private final Picasso picasso;
	private final RequestCreator request;

	private t(Picasso picasso, RequestCreator request) {
		this.picasso = picasso;
		this.request = request;
	}

	public static t a(Context context) {
		return new t(Picasso.with(context), null);
	}

	public t a(String url) {
		return new t(picasso, picasso.load(url));
	}

	public t a(Transformation transformation) {
		return new t(picasso, request.transform(transformation));
	}

	public void a(ImageView imageView) {
		request.into(imageView);
	}
}
