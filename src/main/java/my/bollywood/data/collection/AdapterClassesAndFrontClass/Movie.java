/*
 * A plain holder with one package-private String field per movie attribute. It has no behaviour
 * and no validation.
 */
package my.bollywood.data.collection.AdapterClassesAndFrontClass;

/**
 * One movie of a home list, as FrontPage.buildMovieList fills it.
 */
class Movie {
    String title, posterPath, description, genre, releaseDate, rating, region, ratingCount,
            trailerLink, runtime, censorRating, country, id, email;
}
