/*
 * Shows a list of Movie objects as rows of R.layout.custom_row, each with the movie's title and a
 * poster that Picasso loads from posterPath.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

import android.content.Context;
import android.support.v7.widget.dy;
import android.support.v7.widget.ey;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import my.bollywood.data.collection.R;

public class MovieAdapter extends dy {

    private LayoutInflater inflater;
    List movies = Collections.emptyList();
    Context context;

    public MovieAdapter(Context context, List movies) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.movies = movies;
    }

    /**
     * The row count is the size of the list given to the constructor.
     */
    @Override
    public int a() {
        return movies.size();
    }

    @Override
    public void a(ey holder, int position) {
        // The cast holds because b creates only MovieViewHolder instances.
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        Movie movie = (Movie) movies.get(position);
        movieViewHolder.titleView.setText(movie.title);
        Picasso.with(context)
                .load(movie.posterPath)

                .into(movieViewHolder.iconView);

    }

    @Override
    public ey b(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_row, parent, false);
        // Each holder receives this adapter, the context and the movie list.
        return new MovieViewHolder(this, view, context, movies);
    }
}
