/*
 * Combines the nine endpoint interfaces so that a single type exposes every call.
 */
package co.welralio.app.api

interface ApiService : Profile, Auth, Devices, Map, Communication, Operations, Users, FCM, Reports
