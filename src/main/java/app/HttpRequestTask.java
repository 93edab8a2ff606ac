/*
 * Performs one HTTP request on the thread that runs it, using settings stored by init, which must
 * be called first. The method defaults to POST and the content type to JSON. run executes the
 * request and passes the outcome to the callback at most once. Success means status 200, with the
 * response body as the message; any exception yields a failure carrying its localized message.
 */
package app;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpRequestTask implements Runnable {

	private String method;
	private String url;
	private String body;
	private String contentType;
	private int timeout;
	private RequestCallback callback = null;

	public void init( String method, String url, String body, String contentType, int timeout, RequestCallback callback ) {
		this.method = method == null ? "POST" : method;
		this.url = url;
		this.body = body;
		this.contentType = contentType == null ? "application/json" : contentType;
		this.timeout = timeout;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		
		Result r = execute();
		
		notify( r.success, r.message );
	}
	
	private void notify( boolean success, String message ) {
		
		if ( callback != null ) {
			callback.onResult( success, message );
		}
		
		// Clearing the callback means a second run or notify reaches no listener.
		callback = null;
	}
	
	private Result execute() {
		
		byte[] postDataBytes;
		
		HttpURLConnection urlConnection = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		int statusCode = -1;
		
		String outputValue = "";
		
		ByteArrayOutputStream baos = null;

		try {
			URL url = new URL(this.url);
			urlConnection = (HttpURLConnection) url.openConnection();
			
			urlConnection.setReadTimeout(this.timeout);
			urlConnection.setConnectTimeout(this.timeout);
			
			try {
				urlConnection.setRequestMethod( this.method );
			}
			catch ( ProtocolException p ) { 
				// An unknown method name makes setRequestMethod throw, so the request falls back
				// to POST and its body is still sent.
				this.method = "POST";
				urlConnection.setRequestMethod( this.method );
			}
			
			urlConnection.setRequestProperty("Content-Type", this.contentType);
			urlConnection.setRequestProperty("User-Agent", o.DeviceInfo.getUserAgent().replaceAll("[\\n]","") );

			// only a POST request is sent; any other method leaves the status code at -1
			if( this.method.equals( "POST" ) ) {

				urlConnection.setDoOutput(true);
				urlConnection.setUseCaches( false );
				
				// write out body as post content
				postDataBytes = body.getBytes("UTF-8");
				// The length is the UTF-8 byte count, not the character count, so a body such as
				// "é" declares two bytes.
				urlConnection.setFixedLengthStreamingMode(postDataBytes.length);
	
				out = new BufferedOutputStream( urlConnection.getOutputStream() );
				out.write(postDataBytes);
				out.close();
	
				urlConnection.connect();

				// For error status codes getInputStream throws, so such responses end in the catch
				// with the exception message rather than the status text below.
				statusCode = urlConnection.getResponseCode(); 
				// read stream
				
				in = new BufferedInputStream( urlConnection.getInputStream() );

			    byte[] buffer = new byte[1024];
		
			    // keep reading data until there is no more
			    baos = new ByteArrayOutputStream();
			    
			    for (int read; (read = in.read(buffer)) != -1;) {
			        baos.write(buffer, 0, read);
			    }
			    
			    // convert stream to string
			    outputValue = new String(baos.toByteArray());

			    // close off the output stream
			    baos.close();
			}
		}
		catch ( Exception e ) {
			// The finally block still runs before this result is returned.
			return new Result( false, e.getLocalizedMessage() );
		}
		finally {
            
			// Each close sits in its own try, so a stream that was never opened, such as out for a
			// non-POST request, does not stop the later cleanup.
			try {
				out.close();
			}
			catch ( Exception e ) {}
			
			try {
				baos.close();
			}
			catch ( Exception e ) {}
			
			try {
				in.close();
			}
			catch ( Exception e ) {}
			
			try {
				urlConnection.disconnect();
			}
			catch ( Exception e ) {}
		}
		
		if ( statusCode == 200) {
			
			// success
			return new Result( true, outputValue );
		}
		else {
			
			// error
			return new Result( false, "Status code in HTTP response is not OK: " + statusCode );
		}
	}

	static class Result {
		public boolean success;
		public String message;
		
		public Result( boolean success, String message ) {
			this.success = success;
			this.message = message;
		}
	}
}
