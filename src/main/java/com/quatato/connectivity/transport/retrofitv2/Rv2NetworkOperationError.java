/*
 * Converts a failed Retrofit response or a thrown Throwable into a NetworkOperationError by
 * filling its inherited kind, status, message, body or exception fields.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.NetworkOperationError;

import java.io.IOException;

import okhttp3.MediaType;

import retrofit2.Response;

class Rv2NetworkOperationError extends NetworkOperationError {

	Rv2NetworkOperationError(Response r) {
		this.kind = NetworkOperationError.Kind.HTTP;
		this.httpStatusCode = r.code();
		this.message = r.message();

		//set body details
		this.body = new Body();

		MediaType mimeType = r.errorBody().contentType();
		if (mimeType != null) {
			this.body.setMimeType(mimeType.toString());
		}

		try {
			// Reading the error body as a string consumes it; if that fails, the error keeps only
			// its MIME type and the failure is just printed.
			this.body.setRawBody(r.errorBody().string());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	Rv2NetworkOperationError(Throwable t) {
		this.kind = NetworkOperationError.Kind.INTERNAL;
		this.message = t.getMessage();
		this.ex = t;
	}
}
