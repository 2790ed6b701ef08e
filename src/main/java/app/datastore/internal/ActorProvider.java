/*
 * Supplies the Channel used for data-store operations.
 */
package app.datastore.internal;

public interface ActorProvider {

    Channel getActor();

}
