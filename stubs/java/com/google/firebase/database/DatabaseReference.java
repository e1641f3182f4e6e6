// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): DatabaseReference.
// The database keeps a JSON tree; a reference names one path in it. Only the type is used so far
// (Dashboard_Activity's fields); the screens that read the tree add the members they call.
package com.google.firebase.database;

/** A path in the realtime database. */
public class DatabaseReference {
}
