/*
 * Fetches a URL with a plain GET and returns the body decoded as UTF-8. Each line ends with a
 * newline, whatever line endings the server sent, including after the last line.
 */
package com.draledor.cards.http_post;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

    public String getResponseFromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // For an error status such as 404, getInputStream throws an IOException, so callers get an
        // exception instead of the error page's body.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        try {
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line).append("\n");
            }
            return response.toString();
        } finally {
            // Closing the reader also closes the connection's stream.
            reader.close();
        }
    }
}
