package app.scan.repository

import app.home.data.SceneDataSource

/** The scan view models' repository: the data source it reads. */
class ComponentHolder(val dataSource: SceneDataSource)
