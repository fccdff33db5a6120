package my.bollywood.data.collection.DetailFrag;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class PageDownloadTask extends AsyncTask {
    final MovieFragment fragment;

    PageDownloadTask(MovieFragment moviefragment) {
        fragment = moviefragment;
    }

    protected String downloadPage(String as[]) {
        fragment.dataAvailable = fragment.m();
        String s = "";
        try {
            HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL(as[0])).openConnection();
            httpurlconnection.connect();
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(httpurlconnection.getInputStream()));
            StringBuffer stringbuffer = new StringBuffer();
            while (true) {
                String s1 = bufferedreader.readLine();
                if (s1 == null)
                    break;
                stringbuffer.append(s1);
            }
            s = stringbuffer.toString();
            bufferedreader.close();
            return s;
        }
        catch (MalformedURLException malformedurlexception) {
            malformedurlexception.printStackTrace();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        return s;
    }

    protected void onPageLoaded(String s) {
        super.onPostExecute(s);
        fragment.responseJson = s;
        fragment.parseMovies();
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        return downloadPage((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onPageLoaded((String)obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
